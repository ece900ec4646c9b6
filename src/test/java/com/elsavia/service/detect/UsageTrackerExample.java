/*
 * Prints, rather than asserts, what AppUsageTracker reports while two activities run one after the
 * other on Robolectric's main looper. The reporter writes both report kinds to standard output,
 * and the permission grant makes phone-info reports possible. play drives one activity through a
 * full lifecycle, with looper time advanced only while it is resumed.
 */
package com.elsavia.service.detect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The app's part: creates the tracker, then the user plays in two activities one after the other. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elsavia")
public class UsageTrackerExample {

	public static class MainActivity extends Activity {
	}

	public static class ShopActivity extends Activity {
	}

	@Test
	public void run() {
		Application app = RuntimeEnvironment.getApplication();
		AppUsageTracker tracker = new AppUsageTracker(app);
		tracker.reporter = new UsageReporter() {
			@Override
			public void report(long totalDuration, long startTime, String records) {
				System.out.println("usage: total " + totalDuration + " ms, started " + startTime + ", records " + records);
			}

			@Override
			public void report(long startTime, boolean connected, boolean charging) {
				System.out.println("phone info: started " + startTime + ", connected " + connected + ", charging " + charging);
			}
		};
		// Granted before any activity is created; in AppUsageTrackerTest a create without this
		// grant reports no phone info.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

		// MainActivity's 90 s span one 60 s tick, while ShopActivity's 20 s span none.
		play(Robolectric.buildActivity(MainActivity.class), 90);
		play(Robolectric.buildActivity(ShopActivity.class), 20);
	}

	private static void play(ActivityController<? extends Activity> controller, int seconds) {
		System.out.println("playing " + controller.get().getClass().getSimpleName() + " for " + seconds + " s");
		controller.create().start().resume();
		// Only here does looper time pass; the lifecycle calls before and after take none.
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
		controller.pause().stop().destroy();
	}
}
