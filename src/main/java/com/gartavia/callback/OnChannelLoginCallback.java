/*
 * Login outcome a container reports to the game; failures carry message, description and code
 * strings.
 */
package com.gartavia.callback;

import com.gartavia.utils.ChannelUserInfo;

public interface OnChannelLoginCallback {

    void onLoginSuccess(ChannelUserInfo userInfo);

    void onLoginFailed(String msg, String desc, String code);

    void onLogoutSuccess(String msg);
}
