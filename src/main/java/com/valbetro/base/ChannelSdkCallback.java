/*
 * Carries four channel answers back to the game: login data, a logout, an exit decision, and the
 * OAID lookup result with its id.
 */
package com.valbetro.base;

/**
 * The game side of a channel adapter: every channel result reaches the game through it.
 */
public interface ChannelSdkCallback {
    void onLoginChannelCallback(String msg);

    void onLogOutCallback(String msg);

    void onExitGameCallback(boolean isExit, String msg);

    void onGetOaidCallback(boolean isSuccess, String oaid);
}
