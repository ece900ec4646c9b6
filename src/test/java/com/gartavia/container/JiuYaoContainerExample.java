/*
 * Runs the JiuYao container once through init, login, role data, pay, float-button relogin,
 * logout, exit and teardown, printing each callback instead of asserting. Login and exit appear as
 * AlertDialogs, so the run finds them with ShadowAlertDialog, fills or presses them, then idles
 * the main looper so their listeners run. One Activity serves every step and is also JuHeSdk's
 * current activity.
 */
package com.gartavia.container;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The JuHe SDK's and the game's part: one run through every job of the JiuYao container. */
@RunWith(RobolectricTestRunner.class)
public class JiuYaoContainerExample {

    @Test
    public void run() {
        // setup() brings the Activity to resumed with a content view, where onResume later places
        // the float button.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JuHeSdk.getInstance().setCurrentActivity(activity);
        IContainer container = new JuHeSdkContainer_JiuYao();
        container.onCreate(activity);
        System.out.println("channel SDK " + container.getChannelSdkVersion());

        // Per the container test, init succeeds here and prints a null message.
        container.doChannelInit(activity, new OnInitCallBack() {
            @Override
            public void onInitSuccess(String msg) {
                System.out.println("init success: " + msg);
            }

            @Override
            public void onInitFailed(String msg, String desc, String code) {
                System.out.println("init failed: " + msg + " / " + desc);
            }
        });

        container.doChannelLogin(new OnChannelLoginCallback() {
            @Override
            public void onLoginSuccess(ChannelUserInfo info) {
                System.out.println("login success: " + info.getChannel_deviceid() + " " + info.getChannel_userid()
                        + " " + info.getChannel_username() + " " + info.getChannel_token());
            }

            @Override
            public void onLoginFailed(String msg, String desc, String code) {
                System.out.println("login failed: " + msg + " / " + desc);
            }

            @Override
            public void onLogoutSuccess(String msg) {
                System.out.println("relogin asked, logout: " + msg);
            }
        });
        // The newest dialog is the login one; its EditText has id android.R.id.edit, and the
        // positive button submits the typed name.
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) login.findViewById(android.R.id.edit)).setText("player1");
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog buttons deliver clicks through a Handler message, so the login callback runs only
        // when the looper idles.
        ShadowLooper.idleMainLooper();

        // Adds the float button as the content view's first child; pressing it after pay leads to
        // onLogoutSuccess, the relogin path.
        container.onResume(activity);

        JuHeGameData role = new JuHeGameData();
        role.setRoleId("role-7");
        role.setRoleLevel("12");
        // role-7 is kept and later sent as the pay's role id.
        container.doChannelSubmitGameData(role, JuHeConstants.JUHE_DATA_CREATE_ROLE);

        JuHePayInfo order = new JuHePayInfo();
        order.setJuHeOrderId("order-1001");
        order.setServerId("3");
        order.setProductPrice("6.00");
        order.setRoleName("Knight");
        order.setProductName("60 gems");
        order.setServerName("S3");
        // Which callback prints depends on the channel's paid flag; fields map as in the container
        // test, so serverId 3 becomes int 3 and price 6.00 becomes float 6.0.
        container.doChannelPay(order, new OnPayCallBack() {
            @Override
            public void onPaySuccess(String msg) {
                System.out.println("pay success: " + msg);
            }

            @Override
            public void onPayFailed(String msg, String desc, String code) {
                System.out.println("pay failed: " + msg + " / " + desc);
            }
        });

        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();

        // Answers at once, without a dialog.
        container.doChannelLogout(new OnLogoutCallBack() {
            @Override
            public void onLogoutSuccess(String msg) {
                System.out.println("logout: " + msg);
            }
        });

        container.doChannelAppExit(new OnAppExitCallBack() {
            @Override
            public void ChannelSDKExit() {
                System.out.println("exit");
            }
        });
        // Neutral is Continue, so the exit callback stays silent and the process goes on; the
        // positive button would call it and then end the process.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();

        // Per the container test, onStop hides the float button and onDestroy removes it.
        container.onStop(activity);
        container.onDestroy(activity);
    }
}
