// Stand-in for the JiuYao channel SDK (a sign-in and billing service that cannot be had here).
package com.zqhy.sdk.callback;

public interface InitCallBack {

    void onInitSuccess();

    void onInitFailure(String msg);
}
