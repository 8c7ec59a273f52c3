/*
 * Game-side payment outcomes, each carrying a message string.
 */
package com.yyrh.sdk.callback;

public interface PayCallback {
    void onPaySuccess(String msg);

    void onPayFailed(String msg);
}
