/*
 * Adapts the JiuYao channel SDK (JYGameSDKApi) to the IContainer interface used by JuHeSdk. Init
 * reads the orientation flag from juhe_config.xml and the channel pid and appkey from
 * channel_config.xml. On success, it registers a relogin handler that reports a logout through the
 * login callback. Login stores the channel username and token, and pay reuses them together with
 * the role_id saved by doChannelSubmitGameData, so pay expects both login and a game-data
 * submission first. The host activity is set by init and onCreate and used by login, pay and exit.
 * Activity lifecycle hooks show, hide and destroy the SDK's floating window.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeXmlTools;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.JYGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

public class JuHeSdkContainer_JiuYao implements IContainer {

    private Activity activity;
    /**
     * Only the exact config text "false" selects portrait; any other value gives landscape.
     */
    private boolean isLandScape = false;

    /**
     * Kept so the relogin handler registered during init can reach the game's login callback
     * later.
     */
    private OnChannelLoginCallback lcb;
    private OnPayCallBack pcb;

    private String accesstokenString;
    private String userid_JiuYao;
    private String username_JiuYao;

    /**
     * Username and token from the last successful channel login, sent with every payment.
     */
    private String JY_token;
    private String JY_username;
    /**
     * Set from the last submitted game data and sent as the payer's role in doChannelPay.
     */
    private String role_id;
    private String role_level;


    @Override
    public String getChannelSdkVersion() {
        return "V1.2";
    }

    @Override
    public void doChannelInit(Activity activity,
            final OnInitCallBack icb) {
        this.activity = activity;
        Log.d("kxd", "do JiuYao init");

        //get Landscape/Portrait
        if (JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(),
                "juhe_config.xml",
                "JuHe_Landscape")
                .equals("false")) {
            isLandScape = false;
        } else {
            isLandScape = true;
        }

        // Turns on the channel SDK's own logging and its floating-window logging.
        JYGameSDKApi.getInstance().setLogger(true);
        JYGameSDKApi.getInstance().setFloatWindowLogger(true);
        String pid = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(),
                "channel_config.xml",
                "Channel_JiuYao_PID");
        String appkey = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(),
                "channel_config.xml",
                "Channel_JiuYao_APPKEY");


        // A relogin request from the channel reaches the game as a logout, so doChannelLogin must
        // have set lcb before the channel fires it.
        final ReLoginCallBack reLoginCallBack = new ReLoginCallBack() {
            @Override
            public void onReLogin() {
                Log.e("RELOGIN", "RELOGIN");
                lcb.onLogoutSuccess("登出成功");
            }
        };

        // init runs with the activity passed in, while the config values above are read through
        // JuHeSdk's current activity.
        JYGameSDKApi.getInstance().init(activity, pid, appkey, new InitCallBack() {

            /**
             * 初始化成功
             */
            @Override
            public void onInitSuccess() {
                icb.onInitSuccess(null);
                /**
                 * 设置重新登录回调接口
                 */
                JYGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
            }
            /**
             * 初始化失败
             * @param msg 错误信息
             */
            @Override
            public void onInitFailure(String msg) {
                icb.onInitFailed(msg, "channel JiuYaosdk init failed", "");
            }
        });


    }

    @Override
    public void doChannelLogin(final OnChannelLoginCallback lcb) {
        Log.d("kxd", "do JiuYao login");
        this.lcb = lcb;

        JYGameSDKApi.getInstance().login(activity, new LoginCallBack() {
            @Override
            public void onLoginSuccess(String uid, String username, String token) {

                JY_username = username;
                JY_token = token;

                ChannelUserInfo cui = new ChannelUserInfo();
                // The channel username fills both the user id and username fields, and the device
                // id is a fixed label; the channel uid is only logged.
                cui.setChannel_deviceid("JiuYaosdk");
                cui.setChannel_token(token);
                cui.setChannel_userid(username);
                cui.setChannel_username(username);

                //渠道登录成功
                lcb.onLoginSuccess(cui);
                Log.i("kxd", "uid==" + uid
                        + "/nusername==" + username);
            }
            @Override
            public void onLoginFailure(String msg) {
                //渠道登录失败
                lcb.onLoginFailed(msg, "channel JiuYaosdk login failed","-1");
                Log.d("kxd", "do JiuYao login failed message==" + msg);
            }
            @Override
            public void onLoginCancel() {
                //渠道登录取消
                lcb.onLoginFailed("", "channel JiuYaosdk login failed","-1");
            }
        });

    }

    @Override
    public void doChannelSwitchAccount(OnLogoutCallBack logoutcb) {
        // Switching account makes no channel call; it reports a logout at once and hides the
        // float.
        logoutcb.onLogoutSuccess("channel JiuYaosdk logout");
        doChannelHideFloat();
    }

    @Override
    public void doChannelLogout(OnLogoutCallBack logoutcb) {
        Log.d("kxd", "do JiuYao logout");

        //通知注销成功
        logoutcb.onLogoutSuccess("channel JiuYaosdk logout");
        doChannelHideFloat();
    }

    @Override
    public void doChannelShowGameCenter() {

    }

    @Override
    public void doChannelShowFloat() {
        Log.d("kxd", "do JiuYao ShowFloat");
    }

    @Override
    public void doChannelShowFloat(Activity activity) {
        Log.d("kxd", "do JiuYao ShowFloat");

    }

    @Override
    public void doChannelHideFloat() {
        Log.d("kxd", "do JiuYao HideFloat");
    }

    @Override
    public void doChannelPay(JuHePayInfo rc, final OnPayCallBack pcb) {
        Log.d("kxd", "do JiuYao Pay");
        this.pcb = pcb;

        PayParams payParams= new PayParams();
        // The JuHe order id is sent both as extension info and as the merchant order number, so
        // the channel's result can be matched to the order.
        payParams.extendsinfo = rc.getJuHeOrderId();      // 订单的扩展信息
        payParams.username = JY_username;
        payParams.token = JY_token;
        // parseInt and parseFloat throw NumberFormatException on non-numeric text; a server id
        // such as "12.5" fails, while a price of "6" becomes 6.0f.
        payParams.serverid = Integer.parseInt(rc.getServerId());
        payParams.amount = Float.parseFloat(rc.getProductPrice());
        // Null if doChannelSubmitGameData has not been called since this container was created.
        payParams.role_id = role_id;
        payParams.role_name = rc.getRoleName();
        payParams.product_name = rc.getProductName();
        payParams.servername = rc.getServerName();
        payParams.out_trade_no = rc.getJuHeOrderId();	// 商户订单号

        JYGameSDKApi.getInstance().pay(activity, payParams, new PayCallBack() {
            @Override
            public void onPaySuccess(String msg) {
                //渠道支付成功回调
                pcb.onPaySuccess(msg);
            }
            @Override
            public void onPayFailure(String msg) {
                //渠道支付失败回调
                pcb.onPayFailed(msg, "channel JiuYaosdk pay failed", "");
            }
            @Override
            public void onPayCancel() {
                //渠道支付取消回调
                pcb.onPayFailed("", "channel JiuYaosdk pay failed", "");
            }
        });

    }
    @Override
    public void doChannelSubmitGameData(JuHeGameData jh, String dataType) {
        Log.d("kxd", "do JiuYao SubmitGameData " + dataType);
        // The role is stored for every data type, before the type is checked.
        this.role_id = jh.getRoleId();
        this.role_level = jh.getRoleLevel();
        if (dataType.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE)||
                dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)) {

        } else if (dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)) {

        }
    }

    @Override
    public void doChannelAppExit(final OnAppExitCallBack exit) {
        /**
         * 退出平台登录
         */
        int orientation = 0;
        // Passes orientation 0 and a null final argument to the channel exit dialog.
        JYGameSDKApi.getInstance().exit(activity, orientation, new ExitCallBack() {
            /**
             * 点击退出平台账号
             */
            @Override
            public void onExit() {
                // Confirming exit tells the game, then finishes the activity and ends the whole process.
                exit.ChannelSDKExit();
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
            /**
             * 点击继续游戏
             */
            @Override
            public void onContinueGame() {

            }
            /**
             * 取消退出
             */
            @Override
            public void onCancel() {
            }
        },
            null
        );

    }


    @Override
    public void doChannelShiMing(int sm, OnShiMingCallBack smcb) {
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("kxd", "channel onRequestPermissionsResult");
    }
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onBackPressed(Activity activity) {
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
        // The floating window follows the host activity: it is hidden on stop, shown again on
        // resume and destroyed with the activity.
        FloatWindowManager.getInstance(activity).hideFloat();
    }

    @Override
    public void onResume(Activity activity) {
        FloatWindowManager.getInstance(activity).showFloat();
    }

    @Override
    public void onDestroy(Activity activity) {
        FloatWindowManager.getInstance(activity).destroyFloat();
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onCreate(Activity activity) {
        // Replaces the activity that later login, pay and exit calls use.
        this.activity = activity;
    }

}
