// Stand-in for the JiuYao channel SDK (a sign-in and billing service that cannot be had here).
// Login is a local dialog; pay answers unpaid unless a test's own call says otherwise.
package com.zqhy.sdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.PayParams;

import java.util.UUID;

public class JYGameSDKApi {

    private static final JYGameSDKApi INSTANCE = new JYGameSDKApi();

    private boolean initialized;
    private boolean paid;
    private ReLoginCallBack reLoginCallBack;
    /** The PayParams of the last pay call, for tests to read. */
    public PayParams lastPayParams;

    public static JYGameSDKApi getInstance() {
        return INSTANCE;
    }

    public void setLogger(boolean logger) {
        // The stand-in writes no log.
    }

    public void setFloatWindowLogger(boolean floatWindowLogger) {
    }

    public void init(Activity activity, String pid, String appkey, InitCallBack callBack) {
        initialized = !TextUtils.isEmpty(pid) && !TextUtils.isEmpty(appkey);
        if (initialized) {
            callBack.onInitSuccess();
        } else {
            callBack.onInitFailure("pid or appkey is empty");
        }
    }

    public void registerReLoginCallBack(ReLoginCallBack callBack) {
        reLoginCallBack = callBack;
    }

    public ReLoginCallBack getReLoginCallBack() {
        return reLoginCallBack;
    }

    public void login(Activity activity, final LoginCallBack callBack) {
        if (!initialized) {
            callBack.onLoginFailure("not initialized");
            return;
        }
        final EditText name = new EditText(activity);
        name.setId(android.R.id.edit);
        name.setHint("Username");
        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setView(name)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String username = name.getText().toString().trim();
                        if (username.isEmpty()) {
                            callBack.onLoginFailure("username is empty");
                        } else {
                            String uid = UUID.nameUUIDFromBytes(username.getBytes()).toString();
                            callBack.onLoginSuccess(uid, username, UUID.randomUUID().toString());
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onLoginCancel();
                    }
                })
                .show();
    }

    /** Only a test's own call may make pay answer success. */
    public void setPaidForTest(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, PayParams params, PayCallBack callBack) {
        lastPayParams = params;
        if (paid) {
            callBack.onPaySuccess("paid " + params.out_trade_no);
        } else {
            callBack.onPayFailure("unpaid");
        }
    }

    public void exit(Activity activity, int orientation, final ExitCallBack callBack, String unused) {
        new AlertDialog.Builder(activity)
                .setTitle("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onExit();
                    }
                })
                .setNeutralButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onContinueGame();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onCancel();
                    }
                })
                .show();
    }
}
