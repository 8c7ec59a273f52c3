// Stand-in for the channel's SDK, a sign-in and billing service that can't be had here: login asks
// for an account name, payment always answers unpaid, and every other call is logged.
package com.jmhy.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.jmhy.sdk.model.LoginMessageinfo;
import com.jmhy.sdk.model.PaymentInfo;

import java.util.Arrays;
import java.util.UUID;

public class JiMiSDK {

    private static final String TAG = "JiMiSDK";
    private static int appid;
    private static String appkey;
    private static UserApiListenerInfo userListener;
    private static Activity loginActivity;
    private static Button floatButton;

    public static void initInterface(Context context, int id, String key, InitListener listener) {
        appid = id;
        appkey = key;
        listener.Success("init " + id);
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        userListener = listener;
    }

    /**
     * Asks for an account name; OK logs it in with a fresh token, or an empty token when the name
     * is empty.
     */
    public static void login(Activity ac, int id, String key, ApiListenerInfo listener) {
        Log.i(TAG, "login appid=" + appid + " appkey=" + appkey);
        EditText name = new EditText(ac);
        new AlertDialog.Builder(ac).setTitle("账号").setView(name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String openid = name.getText().toString();
                    loginActivity = ac;
                    listener.onSuccess(new LoginMessageinfo(openid, openid.isEmpty() ? "" : UUID.randomUUID().toString()));
                }).show();
    }

    /**
     * The floating window over the activity of the login; a tap on it is a logout from the channel
     * side.
     */
    public static void showFloat() {
        floatButton = new Button(loginActivity);
        floatButton.setText("退出");
        floatButton.setOnClickListener(v -> {
            switchAccount(loginActivity);
            userListener.onLogout(null);
        });
        loginActivity.addContentView(floatButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public static void switchAccount(Activity ac) {
        Log.i(TAG, "switchAccount");
        if (floatButton != null) {
            ((ViewGroup) floatButton.getParent()).removeView(floatButton);
            floatButton = null;
        }
    }

    /**
     * data: type, roleId, roleName, roleLevel, gender, serverId, serverName, balance, power,
     * vipLevel, partyName, createTime, levelupTime.
     */
    public static void setExtData(Context context, String... data) {
        Log.i(TAG, "setExtData " + Arrays.toString(data));
    }

    public static void payment(Activity ac, PaymentInfo paymentInfo, ApiListenerInfo listener) {
        listener.onSuccess("unpaid " + paymentInfo);
    }

    public static void exit(Activity ac, ExitListener listener) {
        new AlertDialog.Builder(ac).setTitle("退出游戏?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.ExitSuccess("exit"))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.fail("cancel")).show();
    }

    public static void onCreate(Activity ac) {
        Log.i(TAG, "onCreate");
    }

    public static void onActivityResult(Activity ac, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onDestroy(Activity ac) {
        Log.i(TAG, "onDestroy");
    }

    public static void onPause(Activity ac) {
        Log.i(TAG, "onPause");
    }

    public static void onRestart(Activity ac) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity ac) {
        Log.i(TAG, "onResume");
    }

    public static void onStop(Activity ac) {
        Log.i(TAG, "onStop");
    }

    public static void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }
}
