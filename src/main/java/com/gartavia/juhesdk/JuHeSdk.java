/*
 * Holds one eagerly built, process-wide instance whose current Activity stays null until
 * setCurrentActivity runs; the container tests set it before building a container.
 */
package com.gartavia.juhesdk;

import android.app.Activity;

public class JuHeSdk {

    private static final JuHeSdk INSTANCE = new JuHeSdk();

    private Activity currentActivity;

    public static JuHeSdk getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }
}
