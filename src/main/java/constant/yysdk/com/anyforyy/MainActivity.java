/*
 * Connects one Android screen to the SDKEntry singleton: onCreate binds six buttons to one shared
 * click handler, initializes the SDK with a callback that shows toasts, forwards the create event
 * and registers a logout listener. Each button starts one SDK action (login, logout, pay, role
 * upload or a permission request) with fixed sample values, and every result callback that reports
 * anything does so with a toast. Lifecycle, new-intent, activity-result and configuration events
 * are passed on to the SDK. The back key goes through the SDK's exit flow, which decides whether
 * the activity finishes.
 */
package constant.yysdk.com.anyforyy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.yyrh.constant.RoleInfo;
import com.yyrh.sdk.SDKEntry;
import com.yyrh.sdk.callback.ExitCallback;
import com.yyrh.sdk.callback.InitCallback;
import com.yyrh.sdk.callback.LoginCallback;
import com.yyrh.sdk.callback.LogoutCallback;
import com.yyrh.sdk.callback.PayCallback;
import com.yyrh.utils.PermissionUtils;

import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Assigned in onCreate from getSdkInstance(); onStart, onStop and onResume fetch the instance
     * again instead of reading this field.
     */
    private SDKEntry sdk;
    private Button userCenter;
    private Button permission;
    private Button login_btn,logOut,pay_btn,upload_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        login_btn = findViewById(R.id.login_btn);
        upload_btn = findViewById(R.id.upload_btn);
        pay_btn = findViewById(R.id.pay_btn);
        logOut = findViewById(R.id.logout_btn);
        userCenter = findViewById(R.id.user_btn);
        permission = findViewById(R.id.permission);
        // All six buttons share this activity as listener, so onClick must tell them apart by view
        // id.
        upload_btn.setOnClickListener(this);
        pay_btn.setOnClickListener(this);
        logOut.setOnClickListener(this);
        userCenter.setOnClickListener(this);
        permission.setOnClickListener(this);
        login_btn.setOnClickListener(this);

        // Init runs before sdkOnCreate and before the logout listener is registered; each init
        // outcome (success, failure, error) shows the SDK's own message as a long toast.
        sdk = SDKEntry.getSdkInstance();
        sdk.initSdk(this, new InitCallback() {
            @Override
            public void onInitSuccess(String msg) {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInitFailed(String msg) {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInitError(String error) {
                Toast.makeText(MainActivity.this, error, Toast.LENGTH_LONG).show();
            }

            // The OAID result is ignored: neither the success flag nor the value is stored or
            // shown.
            @Override
            public void onGetOaid(boolean isSuccess, String oaid) {

            }
        },true);
        sdk.sdkOnCreate(this,savedInstanceState);


        // Logout results arrive only through this listener, because the logout button calls
        // sdk.logout() with no callback of its own.
        sdk.setSDKLogoutListener(this, new LogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                Toast.makeText(MainActivity.this,"退出成功", Toast.LENGTH_LONG).show();
            }

            // A failed logout gives the user no feedback.
            @Override
            public void onLogoutFailed() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through the switch and do nothing.
        switch (view.getId()){
            case R.id.login_btn:
                // Each tap passes a new callback; its result toast prefixes the SDK message with
                // the outcome type.
                sdk.login(this, new LoginCallback() {
                    @Override
                    public void onLoginSuccess(String msg) {
                        Toast.makeText(MainActivity.this, "onLoginSuccess:msg="+msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onLoginFailed(String msg) {
                        Toast.makeText(MainActivity.this, "LoginFailed:msg=" + msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onLoginError(String msg) {
                        Toast.makeText(MainActivity.this, "LoginError:msg=" + msg, Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.logout_btn:
                sdk.logout();
                break;
            case R.id.pay_btn:
                // Every value is a string, including pay_money; game_no is the current time in
                // milliseconds, so taps in different milliseconds send different order numbers.
                HashMap<String, Object> payParams = new HashMap<>();
                payParams.put("role_id", "11");
                payParams.put("role_name", "solo");
                payParams.put("role_level", "1");
                payParams.put("server_id", "1");
                payParams.put("server_name", "1");
                payParams.put("game_no",""+System.currentTimeMillis());
                payParams.put("pay_money", "10");
                payParams.put("order_desc", "111");
                payParams.put("order_name", "111");
                payParams.put("product_name", "钻石");
                payParams.put("productId", "com.eeme.w");
                payParams.put("ext", "111");
                // The activity is passed after the callback, as the pay call expects.
                sdk.pay(payParams, new PayCallback() {
                    @Override
                    public void onPaySuccess(String msg) {
                        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onPayFailed(String msg) {
                        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                },this);
                break;
            // Both buttons share one branch and issue the same permission request with code 2.
            case R.id.permission:
            case R.id.user_btn:
                PermissionUtils.requestPermission(this, 2);
                break;
            case R.id.upload_btn:
                // Builds a RoleInfo from fixed sample values and uploads it tagged as a
                // role-creation event.
                RoleInfo roleInfo = new RoleInfo();
                roleInfo.setRoleId("11002l1");
                roleInfo.setRoleName("adbcce");
                roleInfo.setRoleLevel("11");
                roleInfo.setGender("男");
                roleInfo.setServerId("100");
                roleInfo.setServerName("1服");
                roleInfo.setHasGold("10元宝");
                roleInfo.setVipLevel("1");
                roleInfo.setRolePower("10000");
                roleInfo.setRolePower("3");
                roleInfo.setPartyName("");
                roleInfo.setRoleCreateTime("1576548085");
                roleInfo.setPartyId("1");
                roleInfo.setReincarnationCount("0");
                sdk.upLoadRoleInfo("UPLOADTYPE_CREATEROLE",this, roleInfo);

                break;
        }
    }


    /**
     * Here and in onStop the SDK hook runs before super, while onResume, onPause and onRestart
     * call super first.
     */
    @Override
    protected void onStart() {
        SDKEntry.getSdkInstance().sdkOnStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        SDKEntry.getSdkInstance().sdkOnStop(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKEntry.getSdkInstance().sdkOnResume(this);
    }

    /**
     * The SDK is torn down before the activity's own destroy work.
     */
    @Override
    protected void onDestroy() {
        sdk.sdkOnDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.sdkOnPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.sdkOnRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first, then the new intent is handed to the SDK together with this activity.
        sdk.sdkOnNewIntent(this,intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, so the SDK sees request codes of all activities
        // started from here.
        sdk.onActivityResult(this,requestCode, resultCode, data);
    }

    /**
     * super is never called, so back never closes the screen directly; it closes only when the
     * SDK's exit callback reports needExit as true, and otherwise stays open.
     */
    @Override
    public void onBackPressed() {
        sdk.exitGame(this, new ExitCallback() {
            @Override
            public void onExit(boolean needExit) {
                if(needExit)
                    finish();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pairs with the SDK's other forwarded events; without it the SDK would not learn of
        // configuration changes handled by this activity.
        sdk.onConfigurationChanged(newConfig);
    }

    /**
     * Adds nothing to the default focus handling; focus changes are not forwarded to the SDK.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
