/*
 * Writes debug-level logcat lines under the fixed AppUsageTracker tag unless a tag is given.
 */
package com.elsavia.tool;

import android.util.Log;

public final class LogUtil {

	private static final String TAG = "AppUsageTracker";

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
