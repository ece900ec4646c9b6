/*
 * Drives AppUsageTracker through Robolectric activity lifecycles while idling the main looper
 * clock, and compares what it reports as exact strings. The reporter from setUp flattens usage
 * reports to total, start and records, and phone-info reports to start and both flags. An expected
 * record reads class name, milliseconds and start, ending in a bar.
 */
package com.elsavia.service.detect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elsavia")
public class AppUsageTrackerTest {

	private Application app;
	private final List<String> reports = new ArrayList<>();
	private ActivityController<Activity> main;
	private String name;
	private long t0;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		new AppUsageTracker(app).reporter = new UsageReporter() {
			@Override
			public void report(long totalDuration, long startTime, String records) {
				reports.add(totalDuration + " " + startTime + " " + records);
			}

			@Override
			public void report(long startTime, boolean connected, boolean charging) {
				reports.add(startTime + " " + connected + " " + charging);
			}
		};
		main = Robolectric.buildActivity(Activity.class);
		name = Activity.class.getName();
		// This is read before any activity runs, and nothing moves the clock before the first
		// resume, so every expected start time equals t0.
		t0 = SystemClock.uptimeMillis();
	}

	/**
	 * Runs all main-looper work that falls due within the next given seconds.
	 */
	private static void idle(int seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	@Test
	public void ticksEveryMinuteAndReportsTheRestOnLastDestroy() {
		main.create().resume();
		idle(125);
		main.pause().destroy();
		idle(120);
		// Ticks at 60 s and 120 s each report one minute, the last destroy at 125 s reports the
		// remaining 5000 ms, and 120 s more of idling adds nothing.
		String tick = "60000 " + t0 + " " + name + ":60000:" + t0 + "|";
		assertEquals(List.of(tick, tick, "5000 " + t0 + " " + name + ":5000:" + t0 + "|"), reports);
	}

	@Test
	public void tickAfterPauseSendsTimeBeforePauseAndStops() {
		main.create().resume();
		idle(30);
		main.pause();
		idle(300);
		// The 30000 ms before the pause is reported once, by the tick after it, and 300 s more
		// bring no further tick.
		assertEquals(List.of("30000 " + t0 + " " + name + ":30000:" + t0 + "|"), reports);
	}

	@Test
	public void phoneInfoOnlyWithPermission() {
		// No active network plus a sticky USB-plugged battery intent, so a phone-info report
		// should read connected false, charging true.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
		main.create().destroy();
		assertEquals(List.of(), reports);

		// Only once the grant is in place does a create produce the phone-info report, stamped
		// with t0.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Robolectric.buildActivity(Activity.class).create();
		assertEquals(List.of(t0 + " false true"), reports);
	}

	@Test
	public void pauseWithoutRecordAndZeroTimeReportNothing() {
		main.create().resume().pause().destroy();
		assertEquals(List.of(), reports);

		main = Robolectric.buildActivity(Activity.class).create().resume();
		idle(10);
		Robolectric.buildActivity(Activity.class).create().start().pause();
		idle(50);
		// An activity that pauses without having resumed leaves the first one's minute intact: 10
		// s plus 50 s give one 60000 ms tick for the first activity.
		assertEquals(List.of("60000 " + t0 + " " + name + ":60000:" + t0 + "|"), reports);
	}
}
