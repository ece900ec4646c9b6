// Stand-in for the JiuYao channel SDK (a sign-in and billing service that cannot be had here).
// The float window is a "Switch account" button laid over the activity's content.
package com.zqhy.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.platform.JYGameSDKApi;

import java.util.HashMap;
import java.util.Map;

public class FloatWindowManager {

    private static final Map<Context, FloatWindowManager> INSTANCES = new HashMap<>();

    private final Activity activity;
    private Button button;

    private FloatWindowManager(Activity activity) {
        this.activity = activity;
    }

    public static FloatWindowManager getInstance(Context context) {
        FloatWindowManager manager = INSTANCES.get(context);
        if (manager == null) {
            manager = new FloatWindowManager((Activity) context);
            INSTANCES.put(context, manager);
        }
        return manager;
    }

    public void showFloat() {
        if (button == null) {
            button = new Button(activity);
            button.setText("Switch account");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReLoginCallBack callBack = JYGameSDKApi.getInstance().getReLoginCallBack();
                    if (callBack != null) {
                        callBack.onReLogin();
                    }
                }
            });
            activity.addContentView(button, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        button.setVisibility(View.VISIBLE);
    }

    public void hideFloat() {
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    public void destroyFloat() {
        if (button != null) {
            ((ViewGroup) button.getParent()).removeView(button);
            button = null;
        }
        INSTANCES.remove(activity);
    }
}
