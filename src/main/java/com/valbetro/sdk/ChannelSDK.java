/*
 * Adapts the JiMiSDK channel SDK to the BaseSDK interface, so game calls for login, role
 * reporting, payment, logout, exit and lifecycle events reach the channel, and results come back
 * through getSdkCallback(). SDKInit must run first, because it reads the APP_ID and APP_KEY that
 * login and payment later send. SDKUploadInfo caches the role's gold, VIP level, gender and power
 * in fields that SDKPay reuses. SDKGetOaid gets the device OAID through MdidSdkHelper instead of
 * the channel SDK.
 */
package com.valbetro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.jmhy.sdk.common.ApiListenerInfo;
import com.jmhy.sdk.common.ExitListener;
import com.jmhy.sdk.common.InitListener;
import com.jmhy.sdk.common.JiMiSDK;
import com.jmhy.sdk.common.UserApiListenerInfo;
import com.jmhy.sdk.model.LoginMessageinfo;
import com.jmhy.sdk.model.PaymentInfo;
import com.yyrh.constant.RoleInfo;
import com.valbetro.base.BaseSDK;
import com.valbetro.base.ChannelSdkCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSDK extends BaseSDK {

    /**
     * Created lazily by getInstance. The private constructor keeps this the only instance, so the
     * cached role fields are shared by every caller.
     */
    private static ChannelSDK instance = null;
    private int appid;
    private String appkey;
    private String gender;
    /**
     * Until SDKUploadInfo replaces them, these "0" defaults are what SDKPay sends as balance,
     * power and VIP level.
     */
    private String hasGold = "0";
    private String power = "0";
    private String vip = "0";


    private ChannelSDK() {
        // Placeholder gender that payments send if no role info has been uploaded yet.
        gender = "无";
    }

    public static ChannelSDK getInstance() {
        if (instance == null) {
            synchronized (ChannelSDK.class) {
                if (instance == null) { // double check lock
                    instance = new ChannelSDK();
                }
            }
        }
        return instance;
    }


    public void SDKInit(Activity ac, ChannelSdkCallback sdkCallback) {
        super.SDKInit(ac, sdkCallback);

        //从 YyrhParam.cnf 读取渠道参数
        String s_appid = AssetUtils.getParamCnfValuebyKey(ac, "YyrhParam.cnf", "APP_ID");
        // The config value must be a decimal integer; text such as "12a" makes Integer.valueOf
        // throw NumberFormatException and ends init here.
        appid = Integer.valueOf(s_appid);
        appkey = AssetUtils.getParamCnfValuebyKey(ac, "YyrhParam.cnf", "APP_KEY");

        // 初始化渠道SDK
        JiMiSDK.initInterface(ac, appid, appkey, new InitListener() {
            @Override
            public void Success(String msg) {

            }

            @Override
            public void fail(String msg) {

            }
        });

        // A logout started from the channel's own UI is reported to the game with the same message
        // that SDKLogout uses.
        JiMiSDK.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object data) {
                getSdkCallback().onLogOutCallback("game logout");
            }
        });
    }

    public void SDKLogin(Activity ac, ChannelSdkCallback sdkCallback) {
        super.SDKLogin(ac, sdkCallback);


        //渠道SDK登录返回值 取出 openid 和 token 回调给登录流程
        JiMiSDK.login(ac, appid, appkey, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {
                // If data is null or the token is empty, nothing is reported, so the game's login
                // callback never fires for that attempt.
                if (data != null) {
                    LoginMessageinfo loginMessage = (LoginMessageinfo) data;
                    String gametoken = loginMessage.getGametoken();
                    String openid = loginMessage.getOpenid();
                    if (judgeStrNull(gametoken)) {
                        return;
                    }
                    // The channel's floating window is shown only after a login that has a
                    // non-empty token.
                    JiMiSDK.showFloat();
                    // The result looks like {"openid":"abc","game_token":"xyz"}. A JSONException
                    // is only logged, and the JSON built so far is still sent.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("openid", openid);
                        json.put("game_token", gametoken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    getSdkCallback().onLoginChannelCallback(json.toString());
                }
            }
        });
    }

    public void SDKUploadInfo(String type, Activity ac, RoleInfo roleInfo) {
        super.SDKUploadInfo(type, ac, roleInfo);

        // These cached values are replaced on every upload, whatever the type, so a later payment
        // always carries the latest role state.
        hasGold = roleInfo.getHasGold();
        vip = roleInfo.getVipLevel();
        gender = roleInfo.getGender();
        power = roleInfo.getRolePower();
        String roleId = roleInfo.getRoleId();
        String roleName = roleInfo.getRoleName();
        String roleLevel = roleInfo.getRoleLevel();
        String serverId = roleInfo.getServerId();
        String createTime = roleInfo.getRoleCreateTime();
        String serverName = roleInfo.getServerName();

        // The upload type maps to a channel code: create role is "1", enter game is "2", level up
        // is "3". Any other type only updates the cache and the base class.
        if (type.equals("UPLOADTYPE_CREATEROLE")) {
            JiMiSDK.setExtData(ac, "1", roleId, roleName, roleLevel, gender, serverId, serverName, hasGold, power, vip, "", createTime, "");
        } else if (type.equals("UPLOADTYPE_ENTERGAME")) {
            JiMiSDK.setExtData(ac, "2", roleId, roleName, roleLevel, gender, serverId, serverName, hasGold, power, vip, "", createTime, "");
        } else if (type.equals("UPLOADTYPE_LEVELUP")) {
            JiMiSDK.setExtData(ac, "3", roleId, roleName, roleLevel, gender, serverId, serverName, hasGold, power, vip, "", createTime, "");
        }

    }


    public void SDKPay(Activity ac, HashMap<String, Object> map, ChannelSdkCallback sdkCallback) {
        super.SDKPay(ac, map, sdkCallback);

        // Each map value is cast to String, so a non-String value, such as an Integer amount,
        // throws ClassCastException.
        String pay_money = (String) map.get("pay_money");
        String order_id = (String) map.get("game_no");
        String order_name = (String) map.get("order_name");
        String role_id = (String) map.get("role_id");
        String role_name = (String) map.get("role_name");
        String role_level = (String) map.get("role_level");
        String server_id = (String) map.get("server_id");
        String server_name = (String) map.get("server_name");
        // The amount must be a whole number string: "600" passes as "600", but "6.00" throws
        // NumberFormatException before any payment starts.
        int i_pay_money = Integer.valueOf(pay_money);
        String ext = (String) map.get("ext");

        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAppid(appid);
        paymentInfo.setAppKey(appkey);
        paymentInfo.setAmount(i_pay_money + "");
        // Balance, gender, power and VIP level come from the last SDKUploadInfo, not from the
        // payment map.
        paymentInfo.setBalance(hasGold);
        paymentInfo.setCporderid(order_id);
        paymentInfo.setExt(ext);
        paymentInfo.setGender(gender);
        paymentInfo.setLevel(role_level);
        paymentInfo.setOrdername(order_name);
        paymentInfo.setPower(power);
        paymentInfo.setRoleid(role_id);
        paymentInfo.setRolename(role_name);
        paymentInfo.setServerno(server_id);
        paymentInfo.setZoneName(server_name);
        paymentInfo.setViplevel(vip);
        // Success is only logged when the payment screen closes; the game receives no payment
        // callback from this method.
        JiMiSDK.payment(ac, paymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data != null) {
                    Log.i("kk", "充值界面关闭" + data.toString());
                }
            }
        });

    }

    /**
     * The logout callback fires right after the account switch is requested, without waiting for
     * any result from the channel.
     */
    public void SDKLogout() {
        super.SDKLogout();
        JiMiSDK.switchAccount(getActivity());
        getSdkCallback().onLogOutCallback("game logout");
    }

    @Override
    public void SDKExit(Activity ac, ChannelSdkCallback sdkCallback) {
        // The game's exit callback fires only on ExitSuccess; if exit fails, the game is told
        // nothing and keeps running.
        JiMiSDK.exit(ac,new ExitListener(){
            @Override
            public void ExitSuccess(String msg) {
                getSdkCallback().onExitGameCallback(true, "exit game");
            }

            @Override
            public void fail(String msg) {

            }
        });

    }

    /**
     * Each lifecycle hook calls the base class first and then forwards the same event to JiMiSDK.
     */
    @Override
    public void onCreate(Activity ac, Bundle bundle) {
        super.onCreate(ac, bundle);

        JiMiSDK.onCreate(ac);
    }


    public void onActivityResult(Activity ac, int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(ac, requestCode, resultCode, data);
        JiMiSDK.onActivityResult(ac, requestCode, resultCode, data);
    }

    public void onDestroy(Activity ac) {
        super.onDestroy(ac);
        JiMiSDK.onDestroy(ac);
    }

    public void onPause(Activity ac) {
        super.onPause(ac);
        JiMiSDK.onPause(ac);
    }

    public void onRestart(Activity ac) {
        super.onRestart(ac);
        JiMiSDK.onRestart(ac);
    }

    public void onResume(Activity ac) {
        super.onResume(ac);
        JiMiSDK.onResume(ac);
    }

    public void onStop(Activity ac) {
        super.onStop(ac);
        JiMiSDK.onStop(ac);
    }

    @Override
    public void onNewIntent(Activity ac, Intent intent) {
        super.onNewIntent(ac, intent);
        // The channel SDK receives only the Intent, not the Activity.
        JiMiSDK.onNewIntent(intent);
    }


    @Override
    public void SDKGetOaid() {
        // InitSdk returns a status code at once, while the OAID arrives later through the
        // listener.
        int errorCode = MdidSdkHelper.InitSdk(getActivity(), true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                // An empty or null OAID is reported as a failure, the same as an unsupported
                // device.
                if (isSupport && !judgeStrNull(idSupplier.getOAID())) {
                    getSdkCallback().onGetOaidCallback(true, idSupplier.getOAID());
                } else {
                    getSdkCallback().onGetOaidCallback(false, "");
                }
            }
        });
        // 返回码 1008614 与 0 不视为失败
        if (errorCode != 1008614 && errorCode != 0) {
            // Any other return code reports failure right away, without waiting for the listener.
            getSdkCallback().onGetOaidCallback(false, "");
        }
    }


    /**
     * Returns true for null or "" only; a string of spaces counts as non-empty.
     */
    private boolean judgeStrNull(String str) {
        if (str == null || str.equals("")) {
            return true;
        } else {
            return false;
        }
    }
}
