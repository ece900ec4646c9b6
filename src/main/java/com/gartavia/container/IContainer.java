/*
 * Each do* method forwards one game request to a channel and, where it takes a callback, answers
 * through the matching interface from com.gartavia.callback. The on* methods relay Activity
 * lifecycle, permission, new-intent, back-key and activity-result events to the container.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

/** A channel's container, created and called by the JuHe SDK for the game. */
public interface IContainer {

    String getChannelSdkVersion();

    void doChannelInit(Activity activity, OnInitCallBack icb);

    void doChannelLogin(OnChannelLoginCallback lcb);

    void doChannelSwitchAccount(OnLogoutCallBack logoutcb);

    void doChannelLogout(OnLogoutCallBack logoutcb);

    void doChannelShowGameCenter();

    void doChannelShowFloat();

    void doChannelShowFloat(Activity activity);

    void doChannelHideFloat();

    void doChannelPay(JuHePayInfo rc, OnPayCallBack pcb);

    /**
     * The examples pass a JuHeConstants value such as JUHE_DATA_CREATE_ROLE as dataType.
     */
    void doChannelSubmitGameData(JuHeGameData jh, String dataType);

    /**
     * The container test calls this with a null callback and then has the user continue or cancel,
     * which must not touch it.
     */
    void doChannelAppExit(OnAppExitCallBack exit);

    void doChannelShiMing(int sm, OnShiMingCallBack smcb);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent intent);

    void onBackPressed(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRestart(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onResume(Activity activity);

    void onDestroy(Activity activity);

    void onStart(Activity activity);

    void onCreate(Activity activity);
}
