/*
 * Passed to IContainer.doChannelAppExit, which calls it when the game should exit.
 */
package com.gartavia.callback;

public interface OnAppExitCallBack {

    void ChannelSDKExit();
}
