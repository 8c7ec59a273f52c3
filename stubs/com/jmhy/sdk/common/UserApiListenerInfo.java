// Stand-in for the channel SDK's user listener (the channel SDK can't be had here).
package com.jmhy.sdk.common;

public interface UserApiListenerInfo {
    void onLogout(Object data);
}
