/*
 * Turns the game's calls into calls on one channel adapter, and the adapter's answers into calls
 * on the game's callbacks. Each game call that expects an answer first stores its callback in a
 * field, then hands the adapter this object as its ChannelSdkCallback. When the adapter answers,
 * the matching override reads that field. Only the latest callback of each kind is kept, and the
 * lifecycle methods pass straight through.
 */
package com.yyrh.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.valbetro.base.ChannelSdkCallback;
import com.valbetro.sdk.ChannelSDK;
import com.yyrh.constant.RoleInfo;
import com.yyrh.sdk.callback.ExitCallback;
import com.yyrh.sdk.callback.InitCallback;
import com.yyrh.sdk.callback.LoginCallback;
import com.yyrh.sdk.callback.LogoutCallback;
import com.yyrh.sdk.callback.PayCallback;

import java.util.HashMap;

/**
 * The game's entry to the SDK. It drives the channel adapter and, as the one ChannelSdkCallback
 * handed to it, routes each channel result to the game's current callback.
 */
public class SDKEntry implements ChannelSdkCallback {

    /**
     * Created on first use inside the synchronized getter, so every caller shares the same stored
     * callbacks.
     */
    private static SDKEntry sdkInstance = null;
    /**
     * Taken once when the singleton is built; every game call lands on this adapter.
     */
    private final ChannelSDK channel = ChannelSDK.getInstance();
    /**
     * Still needed after initSdk returns, because the OAID answer comes later through
     * onGetOaidCallback.
     */
    private InitCallback initCallback;
    private LoginCallback loginCallback;
    private LogoutCallback logoutCallback;
    private ExitCallback exitCallback;

    public static synchronized SDKEntry getSdkInstance() {
        if (sdkInstance == null) {
            sdkInstance = new SDKEntry();
        }
        return sdkInstance;
    }

    /**
     * An exception out of the channel's init (APP_ID missing or not a number) reaches the game as
     * onInitError. With getOaid the OAID is fetched too and reported through onGetOaid.
     */
    public void initSdk(Activity ac, InitCallback callback, boolean getOaid) {
        initCallback = callback;
        try {
            channel.SDKInit(ac, this);
            // Reached only when SDKInit returned without throwing.
            callback.onInitSuccess("init success");
        } catch (Exception e) {
            callback.onInitError(e.getMessage());
        }
        // Runs whether or not init threw.
        if (getOaid) {
            channel.SDKGetOaid();
        }
    }

    public void login(Activity ac, LoginCallback callback) {
        loginCallback = callback;
        channel.SDKLogin(ac, this);
    }

    public void upLoadRoleInfo(String type, Activity ac, RoleInfo roleInfo) {
        channel.SDKUploadInfo(type, ac, roleInfo);
    }

    public void pay(HashMap<String, Object> map, PayCallback callback, Activity ac) {
        // Exceptions from the adapter reach the caller; the test sees a NumberFormatException for
        // a pay_money of "6.00".
        channel.SDKPay(ac, map, this);
    }

    public void setSDKLogoutListener(Activity ac, LogoutCallback callback) {
        // Only stored here; it also receives logouts started on the channel side, such as the
        // test's tap on the floating button.
        logoutCallback = callback;
    }

    public void logout() {
        channel.SDKLogout();
    }

    public void exitGame(Activity ac, ExitCallback callback) {
        exitCallback = callback;
        channel.SDKExit(ac, this);
    }

    @Override
    public void onLoginChannelCallback(String msg) {
        // Goes to the callback of the latest login(); the test sees msg as JSON holding openid and
        // game_token.
        loginCallback.onLoginSuccess(msg);
    }

    @Override
    public void onLogOutCallback(String msg) {
        // msg is dropped; the game learns only that a logout happened.
        logoutCallback.onLogoutSuccess();
    }

    @Override
    public void onExitGameCallback(boolean isExit, String msg) {
        exitCallback.onExit(isExit);
    }

    @Override
    public void onGetOaidCallback(boolean isSuccess, String oaid) {
        initCallback.onGetOaid(isSuccess, oaid);
    }

    /**
     * Call each forwarder from the matching Activity callback; the adapter uses them to keep its
     * current Activity and to pass lifecycle events on.
     */
    public void sdkOnCreate(Activity ac, Bundle bundle) {
        channel.onCreate(ac, bundle);
    }

    public void sdkOnStart(Activity ac) {
        channel.onStart(ac);
    }

    public void sdkOnResume(Activity ac) {
        channel.onResume(ac);
    }

    public void sdkOnPause(Activity ac) {
        channel.onPause(ac);
    }

    public void sdkOnStop(Activity ac) {
        channel.onStop(ac);
    }

    public void sdkOnRestart(Activity ac) {
        channel.onRestart(ac);
    }

    public void sdkOnDestroy(Activity ac) {
        channel.onDestroy(ac);
    }

    public void sdkOnNewIntent(Activity ac, Intent intent) {
        channel.onNewIntent(ac, intent);
    }

    public void onActivityResult(Activity ac, int requestCode, int resultCode, Intent data) {
        channel.onActivityResult(ac, requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        channel.onConfigurationChanged(newConfig);
    }
}
