/*
 * Pay outcome a container reports: a success message, or a failure with message, description and
 * code.
 */
package com.gartavia.callback;

public interface OnPayCallBack {

    void onPaySuccess(String msg);

    void onPayFailed(String msg, String desc, String code);
}
