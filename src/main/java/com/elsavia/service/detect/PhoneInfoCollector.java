/*
 * Reads, once per collect call, whether the active network is connected and whether the device is
 * plugged into power. It then passes both flags with the caller's start time straight to the
 * callback on the calling thread; only the Context is kept.
 */
package com.elsavia.service.detect;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

public final class PhoneInfoCollector {

	public interface PhoneInfoCallback {
		void onPhoneInfo(long startTime, boolean connected, boolean charging);
	}

	private final Context context;

	public PhoneInfoCollector(Context context) {
		this.context = context;
	}

	public void collect(long startTime, PhoneInfoCallback callback) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		boolean connected = network != null && network.isConnected();

		// A null receiver only fetches the sticky battery intent, and a null intent counts as not
		// charging.
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		boolean charging = battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;

		callback.onPhoneInfo(startTime, connected, charging);
	}
}
