/*
 * Holds the state every channel adapter shares. It keeps the Activity last passed to any SDK call
 * or lifecycle hook, and the ChannelSdkCallback from the latest init, login or pay. Subclasses do
 * the channel work and must supply exit and OAID handling. When the channel answers later, they
 * reach the stored values through the getters. An override that skips super leaves getActivity()
 * on an older Activity.
 */
package com.valbetro.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.yyrh.constant.RoleInfo;

import java.util.HashMap;

/**
 * Base of every channel adapter: keeps the current Activity and the ChannelSdkCallback that the
 * last SDKInit, SDKLogin or SDKPay handed in, for getActivity() and getSdkCallback().
 */
public abstract class BaseSDK {

    /**
     * Replaced by every method here except SDKLogout and onConfigurationChanged, so it is the last
     * Activity seen; it is null until the first call.
     */
    private Activity activity;
    /**
     * Only SDKInit, SDKLogin and SDKPay replace it; SDKUploadInfo and the lifecycle hooks leave it
     * as it was.
     */
    private ChannelSdkCallback sdkCallback;

    public Activity getActivity() {
        return activity;
    }

    public ChannelSdkCallback getSdkCallback() {
        return sdkCallback;
    }

    private void keep(Activity ac, ChannelSdkCallback callback) {
        activity = ac;
        sdkCallback = callback;
    }

    public void SDKInit(Activity ac, ChannelSdkCallback sdkCallback) {
        keep(ac, sdkCallback);
    }

    public void SDKLogin(Activity ac, ChannelSdkCallback sdkCallback) {
        keep(ac, sdkCallback);
    }

    public void SDKUploadInfo(String type, Activity ac, RoleInfo roleInfo) {
        activity = ac;
    }

    public void SDKPay(Activity ac, HashMap<String, Object> map, ChannelSdkCallback sdkCallback) {
        keep(ac, sdkCallback);
    }

    public void SDKLogout() {
    }

    public abstract void SDKExit(Activity ac, ChannelSdkCallback sdkCallback);

    public abstract void SDKGetOaid();

    public void onCreate(Activity ac, Bundle bundle) {
        activity = ac;
    }

    public void onStart(Activity ac) {
        activity = ac;
        // The test reads this under the BaseSDK tag: once at setup, and once more after a restart.
        Log.i("BaseSDK", "onStart");
    }

    public void onActivityResult(Activity ac, int requestCode, int resultCode, Intent data) {
        activity = ac;
    }

    public void onDestroy(Activity ac) {
        activity = ac;
    }

    public void onPause(Activity ac) {
        activity = ac;
    }

    public void onRestart(Activity ac) {
        activity = ac;
    }

    public void onResume(Activity ac) {
        activity = ac;
    }

    public void onStop(Activity ac) {
        activity = ac;
    }

    public void onNewIntent(Activity ac, Intent intent) {
        activity = ac;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Logs the orientation constant, for example 2 for landscape; the stored Activity is left
        // unchanged.
        Log.i("BaseSDK", "onConfigurationChanged " + newConfig.orientation);
    }
}
