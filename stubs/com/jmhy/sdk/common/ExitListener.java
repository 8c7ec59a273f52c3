// Stand-in for the channel SDK's exit listener (the channel SDK can't be had here).
package com.jmhy.sdk.common;

public interface ExitListener {
    void ExitSuccess(String msg);

    void fail(String msg);
}
