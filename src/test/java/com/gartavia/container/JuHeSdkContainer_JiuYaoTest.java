/*
 * Checks JuHeSdkContainer_JiuYao against the JYGameSDKApi singleton on Robolectric, recording
 * every game callback as a string in calls through the Calls class, so whole callback sequences
 * compare with assertEquals. setUp builds a resumed Activity, registers it with JuHeSdk, sets the
 * channel unpaid, then runs onCreate and doChannelInit, so every test starts with "init null" at
 * index 0. Dialog steps go through click, which presses a button on the newest AlertDialog and
 * idles the main looper.
 */
package com.gartavia.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeXmlTools;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.JYGameSDKApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JuHeSdkContainer_JiuYaoTest {

    private final List<String> calls = new ArrayList<>();
    private final Calls cb = new Calls();
    /**
     * A process-wide singleton, so its paid flag and lastPayParams outlive a single test; setUp
     * sets paid back to false each time.
     */
    private final JYGameSDKApi channel = JYGameSDKApi.getInstance();
    private Activity activity;
    private JuHeSdkContainer_JiuYao container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        JuHeSdk.getInstance().setCurrentActivity(activity);
        channel.setPaidForTest(false);
        container = new JuHeSdkContainer_JiuYao();
        container.onCreate(activity);
        container.doChannelInit(activity, cb);
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Button clicks reach their listeners through a Handler message, so the looper must idle
        // before calls is read.
        ShadowLooper.idleMainLooper();
    }

    private void login(String name) {
        container.doChannelLogin(cb);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Only serverId varies; the price 6.50 lets a test check that it arrives as 6.5f.
     */
    private static JuHePayInfo order(String serverId) {
        JuHePayInfo order = new JuHePayInfo();
        order.setJuHeOrderId("o-1");
        order.setServerId(serverId);
        order.setProductPrice("6.50");
        order.setRoleName("Knight");
        order.setProductName("gems");
        order.setServerName("S3");
        return order;
    }

    @Test
    public void initFromShippedConfig() {
        // Init reports success with a null message, and the version reads V1.2.
        assertEquals(List.of("init null"), calls);
        assertEquals("V1.2", container.getChannelSdkVersion());
    }

    @Test
    public void loginGivesUserInfoAndCancelFails() {
        login("p1");
        container.doChannelLogin(cb);
        click(DialogInterface.BUTTON_NEGATIVE);
        // Index 1 holds device id JiuYaosdk, user id and name both p1, then a token of non-space
        // characters. Cancel gives an empty msg, desc "channel JiuYaosdk login failed" and code
        // -1, hence the double space.
        assertTrue(calls.get(1).matches("login JiuYaosdk p1 p1 \\S+"));
        assertEquals("loginFailed  channel JiuYaosdk login failed -1", calls.get(2));
    }

    @Test
    public void floatButtonReloginsAndLogoutAnswersAtOnce() {
        login("p1");
        container.onResume(activity);
        content().getChildAt(0).performClick();
        container.doChannelLogout(cb);
        container.doChannelSwitchAccount(cb);
        // Index 2 comes from the float button's relogin, and indexes 3 and 4 from logout and
        // switch account, each answering synchronously without a dialog.
        assertEquals(List.of("logout 登出成功", "logout channel JiuYaosdk logout",
                "logout channel JiuYaosdk logout"), calls.subList(2, 5));
    }

    @Test
    public void paySendsOrderLoginAndRoleAndPassesOnTheAnswer() {
        login("p1");
        JuHeGameData role = new JuHeGameData();
        role.setRoleId("r7");
        container.doChannelSubmitGameData(role, JuHeConstants.JUHE_DATA_CREATE_ROLE);
        container.doChannelPay(order("3"), cb);
        PayParams p = channel.lastPayParams;
        // The order id fills both extendsinfo and out_trade_no, the login name becomes username,
        // the submitted role id becomes role_id, serverId "3" becomes the int 3, and price "6.50"
        // becomes the float 6.5.
        assertEquals(List.of("o-1", "o-1", "p1", "r7", "Knight", "gems", "S3", 3, 6.5f),
                List.of(p.extendsinfo, p.out_trade_no, p.username, p.role_id, p.role_name,
                        p.product_name, p.servername, p.serverid, p.amount));
        // The token the login reported is the same one sent with the pay.
        assertEquals("login JiuYaosdk p1 p1 " + p.token, calls.get(1));

        channel.setPaidForTest(true);
        container.doChannelPay(order("3"), cb);
        // Unpaid: onPayFailed gets msg unpaid and desc "channel JiuYaosdk pay failed". Paid:
        // onPaySuccess gets the channel's "paid o-1" unchanged.
        assertEquals(List.of("payFailed unpaid channel JiuYaosdk pay failed", "paid paid o-1"),
                calls.subList(2, 4));
    }

    @Test
    public void exitKeepsTheGameOnContinueAndCancelAndTellsItBeforeEnding() {
        // A null callback is accepted for Continue (neutral) and Cancel (negative); neither calls
        // it, and the Activity keeps running.
        container.doChannelAppExit(null);
        click(DialogInterface.BUTTON_NEUTRAL);
        container.doChannelAppExit(null);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        container.doChannelAppExit(cb);
        // The positive button records exit and then ends the process. This manager turns that exit
        // into a SecurityException so the test goes on, allows every other permission check, and
        // is removed in finally.
        System.setSecurityManager(new SecurityManager() {
            public void checkExit(int status) { throw new SecurityException(); }
            public void checkPermission(java.security.Permission p) { }
        });
        try {
            assertThrows(SecurityException.class, () -> click(DialogInterface.BUTTON_POSITIVE));
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(List.of("init null", "exit"), calls);
    }

    @Test
    public void floatWindowFollowsResumeStopDestroy() {
        container.onResume(activity);
        // A second resume must not add another float button.
        container.onResume(activity);
        assertEquals(1, content().getChildCount());
        container.onStop(activity);
        assertEquals(View.GONE, content().getChildAt(0).getVisibility());
        container.onResume(activity);
        assertEquals(View.VISIBLE, content().getChildAt(0).getVisibility());
        container.onDestroy(activity);
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void badServerIdStopsPayAndMissingConfigReadsEmpty() {
        PayParams before = channel.lastPayParams;
        // A non-numeric server id throws before pay reaches the channel, so lastPayParams stays
        // the same object.
        assertThrows(NumberFormatException.class, () -> container.doChannelPay(order("3a"), cb));
        assertSame(before, channel.lastPayParams);
        // Both lookups expect the empty string, which readXmlMsg returns for a key it does not
        // find or an asset it cannot read.
        assertEquals("", JuHeXmlTools.readXmlMsg(activity, "channel_config.xml", "Channel_Other"));
        assertEquals("", JuHeXmlTools.readXmlMsg(activity, "missing.xml", "JuHe_Landscape"));
    }

    /**
     * Implements each callback interface once; every method appends one line built from its
     * arguments, so assertions compare plain strings.
     */
    private class Calls implements OnInitCallBack, OnChannelLoginCallback, OnLogoutCallBack, OnPayCallBack,
            OnAppExitCallBack {
        public void onInitSuccess(String msg) { calls.add("init " + msg); }
        public void onInitFailed(String msg, String desc, String code) { calls.add("initFailed " + msg); }
        public void onLoginSuccess(ChannelUserInfo u) {
            calls.add("login " + u.getChannel_deviceid() + " " + u.getChannel_userid() + " "
                    + u.getChannel_username() + " " + u.getChannel_token());
        }
        public void onLoginFailed(String msg, String desc, String code) { calls.add("loginFailed " + msg + " " + desc + " " + code); }
        public void onLogoutSuccess(String msg) { calls.add("logout " + msg); }
        public void onPaySuccess(String msg) { calls.add("paid " + msg); }
        public void onPayFailed(String msg, String desc, String code) { calls.add("payFailed " + msg + " " + desc); }
        public void ChannelSDKExit() { calls.add("exit"); }
    }
}
