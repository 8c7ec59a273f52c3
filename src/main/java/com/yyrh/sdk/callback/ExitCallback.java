/*
 * Tells the game whether to close after the channel's exit prompt.
 */
package com.yyrh.sdk.callback;

public interface ExitCallback {
    void onExit(boolean needExit);
}
