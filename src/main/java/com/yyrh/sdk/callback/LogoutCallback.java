/*
 * Told when a logout happens, from either the game or the channel.
 */
package com.yyrh.sdk.callback;

public interface LogoutCallback {
    void onLogoutSuccess();

    void onLogoutFailed();
}
