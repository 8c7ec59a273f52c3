// Stand-in for the channel SDK's init listener (the channel SDK can't be had here).
package com.jmhy.sdk.common;

public interface InitListener {
    void Success(String msg);

    void fail(String msg);
}
