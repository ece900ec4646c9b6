/*
 * Declares no methods; doChannelShiMing takes it only as a parameter type.
 */
package com.gartavia.callback;

public interface OnShiMingCallBack {
}
