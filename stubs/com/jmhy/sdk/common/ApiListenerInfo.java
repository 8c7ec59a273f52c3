// Stand-in for the channel SDK's result listener (the channel SDK can't be had here).
package com.jmhy.sdk.common;

public class ApiListenerInfo {
    public void onSuccess(Object data) {
    }
}
