// Stand-in for the JiuYao channel SDK (a sign-in and billing service that cannot be had here).
package com.zqhy.sdk.callback;

public interface PayCallBack {

    void onPaySuccess(String msg);

    void onPayFailure(String msg);

    void onPayCancel();
}
