/*
 * Drives MainActivity under Robolectric with the stub channel and OAID SDKs. It checks what the
 * player sees, such as buttons, toasts, dialogs and the floating view, and what the stubs log.
 * Each test acts on a freshly set-up activity through clicks and dialog buttons. It then idles the
 * main looper so posted work finishes before asserting. SDKEntry is a singleton, so a stored
 * callback stays until the next call of the same kind replaces it.
 */
package constant.yysdk.com.anyforyy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yyrh.constant.RoleInfo;
import com.yyrh.sdk.SDKEntry;
import com.yyrh.sdk.callback.InitCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Written by fetchOaid's callback as "isSuccess:id", so one string checks both parts.
     */
    private String oaid;

    /** MainActivity on a device whose app has no YyrhParam.cnf. */
    public static class NoParamsActivity extends MainActivity {
        /**
         * System assets lack the app's parameter file, so every parameter lookup returns null and
         * init fails.
         */
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @Before
    public void open() {
        // setup() runs create, start and resume, so init has already shown its toast before each
        // test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling runs queued main-thread work, such as dialog clicks and toasts, before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void login(String name) {
        tap(R.id.login_btn);
        ((EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).setText(name);
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    private String logged(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    private ViewGroup content() {
        // Holds the layout as child 0; the floating button becomes child 1 while it is shown.
        return activity.findViewById(android.R.id.content);
    }

    private void fetchOaid() {
        SDKEntry.getSdkInstance().initSdk(activity, new InitCallback() {
            public void onInitSuccess(String msg) {
            }

            public void onInitFailed(String msg) {
            }

            public void onInitError(String error) {
            }

            public void onGetOaid(boolean isSuccess, String id) {
                oaid = isSuccess + ":" + id;
            }
        }, true);
    }

    private HashMap<String, Object> order(String money) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pay_money", money);
        map.put("game_no", "o1");
        return map;
    }

    @Test
    public void initShowsTheButtonsAndToasts() {
        for (int id : new int[]{R.id.login_btn, R.id.upload_btn, R.id.pay_btn, R.id.logout_btn, R.id.user_btn, R.id.permission}) {
            assertNotNull(activity.findViewById(id));
        }
        // The toast shows the message initSdk hands to onInitSuccess.
        assertEquals("init success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oaidIsTheDeviceId() {
        // The OAID stub reports ANDROID_ID, so the result is true with that id.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        fetchOaid();
        assertEquals("true:a1b2c3", oaid);
    }

    @Test
    public void loginShowsFloatAndReportsTokens() {
        login("player1");
        // game_token must be 36 characters of hex digits and hyphens, the form of a random UUID.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("onLoginSuccess:msg=\\{\"openid\":\"player1\",\"game_token\":\"[-0-9a-f]{36}\"}"));
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void uploadReportsCreateAndPayCarriesCachedRole() {
        tap(R.id.upload_btn);
        // replaceAll keeps only the last setExtData line; its 13 values follow setExtData's order,
        // with an empty party name and level-up time.
        assertEquals("setExtData [1, 11002l1, adbcce, 11, 男, 100, 1服, 10元宝, 3, 1, , 1576548085, ]\n", logged("JiMiSDK").replaceAll("(?s).*\n(setExtData)", "$1"));
        tap(R.id.pay_btn);
        // The stub payment always answers unpaid, and the whole order is logged under kk;
        // cporderid is only checked as 13 digits.
        assertTrue(logged("kk").matches("充值界面关闭unpaid PaymentInfo\\{appid=10086, appkey=5f5339f1fce63335, amount=10, balance=10元宝, cporderid=\\d{13}, "
                + "ext=111, gender=男, level=1, ordername=111, power=3, roleid=11, rolename=solo, serverno=1, zoneName=1, viplevel=1}\n"));
    }

    @Test
    public void logoutFromTheGameAndFromTheFloat() {
        tap(R.id.logout_btn);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        login("player1");
        // Child 1 is the floating button: tapping it logs out from the channel side and removes
        // it, leaving one child.
        content().getChildAt(1).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void exitOnConfirmOnly() {
        activity.onBackPressed();
        // Cancel calls the stub's fail, so the activity stays open; OK calls ExitSuccess and the
        // activity finishes.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionsNotGrantedAreRequested() {
        tap(R.id.permission);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // MainActivity asks, with request code 2, for the two permissions its manifest lists.
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The user button also requests permissions, and only the one still missing is asked for.
        tap(R.id.user_btn);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void lifecycleReachesTheChannel() {
        activity.startActivityForResult(new Intent("pick"), 7);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The log shows no second onCreate, so the configuration change reaches the running
        // activity without recreating it.
        controller.newIntent(new Intent("again")).configurationChange(landscape);
        controller.pause().stop().restart().resume().pause().stop().destroy();
        // The channel log has no onStart because the stub has none; BaseSDK logs it instead, once
        // at setup and once after the restart.
        assertEquals("onCreate\nonResume\nonActivityResult 7 -1\nonNewIntent Intent { act=again }\nonPause\nonStop\nonRestart\nonResume\nonPause\nonStop\nonDestroy\n",
                logged("JiMiSDK"));
        assertEquals("onStart\nonConfigurationChanged 2\nonStart\n", logged("BaseSDK"));
    }

    @Test
    public void errorPaths() {
        // Init fails on the missing APP_ID, and the parse exception's message becomes the toast.
        Robolectric.buildActivity(NoParamsActivity.class).setup();
        String initError = ShadowToast.getTextOfLatestToast();
        assertTrue(initError.startsWith("Cannot parse null string"));

        // An empty name gets an empty token from the stub, and the game then shows no new toast
        // and no floating button.
        login("");
        assertEquals(initError, ShadowToast.getTextOfLatestToast());
        assertEquals(1, content().getChildCount());

        // pay_money must be a whole number: "6.00" throws out of pay before anything is logged.
        assertThrows(NumberFormatException.class, () -> SDKEntry.getSdkInstance().pay(order("6.00"), null, activity));
        assertEquals("", logged("kk"));

        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setGender("女");
        // An exit-type upload sends nothing to setExtData, yet the next order carries this role's
        // gender and null where nothing was set.
        SDKEntry.getSdkInstance().upLoadRoleInfo("UPLOADTYPE_EXIT", activity, roleInfo);
        assertFalse(logged("JiMiSDK").contains("setExtData"));
        // "06" becomes amount 6, and cporderid is the map's game_no.
        SDKEntry.getSdkInstance().pay(order("06"), null, activity);
        assertTrue(logged("kk").contains("amount=6, balance=null, cporderid=o1, ext=null, gender=女"));

        // With no ANDROID_ID, the OAID stub returns an error code without calling back, yet the
        // game still hears false with an empty id.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        fetchOaid();
        assertEquals("false:", oaid);
    }
}
