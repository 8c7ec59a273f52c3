/*
 * Game-side login results; successful logins carry the channel's login data.
 */
package com.yyrh.sdk.callback;

public interface LoginCallback {
    void onLoginSuccess(String msg);

    void onLoginFailed(String msg);

    void onLoginError(String msg);
}
