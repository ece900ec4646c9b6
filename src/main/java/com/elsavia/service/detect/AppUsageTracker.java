/*
 * Measures how long the app's activities stay in the foreground and hands the totals to a
 * UsageReporter. The constructor registers the tracker for lifecycle callbacks. Creating the first
 * activity opens a session and starts a one-time phone-info collection. Each resume opens an
 * ActivityRecord keyed by the activity's hash code, and each pause closes it, adding the elapsed
 * time to totalDuration and a "name:duration:start|" entry to records. When the TimerHandler fires
 * onTimeout, the current record is split and the totals so far are flushed. Destroying the last
 * created activity stops the timer, reports what is left and resets all state.
 */
package com.elsavia.service.detect;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;

import com.elsavia.tool.LogUtil;

public final class AppUsageTracker implements Application.ActivityLifecycleCallbacks,
		PhoneInfoCollector.PhoneInfoCallback, TimerHandler.TimerCallback {

	private Context context;
	/**
	 * Created minus destroyed activities; the session starts when this leaves 0 and ends when it
	 * returns to 0.
	 */
	public int activeCount = 0;

	/**
	 * Session start in ms, set once by startTracking while it is 0 and cleared by reset; every
	 * usage report carries it.
	 */
	private long startTime = 0L;
	private long totalDuration;
	//键是页面的哈希码，值是页面对应的记录
	private SparseArray<ActivityRecord> activities = new SparseArray<>();

	public volatile int currentActivityId = 0; //Activity id
	//格式：页面名:时长:开始时间|
	private StringBuffer records;
	/**
	 * Keeps phone info from being collected more than once per session; only reset clears it.
	 */
	private volatile boolean reported = false;

	public TimerHandler timer;
	private PhoneInfoCollector phoneInfoCollector;

	public UsageReporter reporter;

	public AppUsageTracker(Application application) {
		context = application.getApplicationContext();
		phoneInfoCollector = new PhoneInfoCollector(context);
		timer = new TimerHandler(Looper.getMainLooper(), this);

		application.registerActivityLifecycleCallbacks(this);
		reset();
	}

	private void reset() {
		currentActivityId = 0;
		activities.clear();
		clearRecords();
		reported = false;   //上报状态
		startTime = 0;     //开始时间
	}

	private void clearRecords() {
		totalDuration = 0;
		records = new StringBuffer();
	}

	private void reportAndClear() {
		if (reporter != null && totalDuration > 0) {
			reporter.report(totalDuration, startTime, records.toString());
		}
		clearRecords();
	}

	/**
	 * Returns false when no record exists for the id or no time has passed since its last resume.
	 * With resume true, the record is replaced by one whose lastResumeTime is now, so the next
	 * close counts only later time; e.g. resumed at 1000 and split at 6000 appends
	 * "Name:5000:1000|" and restarts from 6000.
	 */
	public final boolean stopActivity(int activityId, boolean resume) {

		long now = System.currentTimeMillis();

		boolean ok = false;
		ActivityRecord record = activities.get(activityId);
		if (record != null && record.lastResumeTime < now) {
			// Removing first leaves only the replacement record under this key.
			activities.remove(activityId);

			if (resume) {
				activities.append(activityId, new ActivityRecord(
						record.activityName, record.resumeCount + 1,
						record.startTime, now));
			}

			long duration = now - record.lastResumeTime;
			totalDuration += duration;

			records.append(record.activityName).append(":").append(duration)
					.append(":").append(record.startTime).append("|");

			ok = true;
		}
		return ok;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		if (activeCount == 0) {
			startTracking(true);
		}

		activeCount++;
		LogUtil.log("onActivityCreated: " + activeCount);
	}

	@Override
	public final void onActivityStarted(Activity activity) {

	}

	@Override
	public final void onActivityResumed(Activity activity) {
		currentActivityId = activity.hashCode();
		long now = System.currentTimeMillis();

		// SparseArray.append falls back to put for an existing key, so resuming the same activity
		// again replaces its record with a fresh one.
		activities.append(currentActivityId,
				new ActivityRecord(activity.getClass().getName(), 0, now, now));
		// The running flag keeps a second delayed message from being queued while one is pending.
		if (!timer.running) {
			LogUtil.log("TimerHandler", "start");
			timer.running = true;
			timer.sendEmptyMessageDelayed(1, timer.interval);
		}
		LogUtil.log("onActivityResumed: " + activities.size());
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		int activityId = activity.hashCode();
		// Pausing only adds to the totals; nothing is reported until a timeout or the session
		// ends.
		stopActivity(activityId, false);
		LogUtil.log("onActivityPaused: " +  activities.size());
	}

	@Override
	public final void onActivityStopped(Activity activity) {

	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity,
                                                  Bundle outState) {

	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		activeCount--;

		if (activeCount == 0) {
			stopTracking();
		}
		LogUtil.log("onActivityDestroyed: " + activeCount);
	}

	@Override
	public final void onPhoneInfo(long startTime, boolean connected, boolean charging) {
		if (reporter != null) {
			reporter.report(startTime, connected, charging);
		}
	}

	@Override
	public final void onTimeout() {
		// Fails once the current activity was paused, because its record is gone; the timer then
		// stops, but whatever is pending is still reported.
		if (!stopActivity(currentActivityId, true)) {
			timer.stop();
		}
		reportAndClear();
	}

	public final void stopTracking() {
		timer.stop();   //停止计时

		reportAndClear();  //上报

		reset();    //重置
	}

	final void startTracking(boolean checkPermission) {
		if (!reported) {
			if (startTime == 0) {
				startTime = System.currentTimeMillis();
			}
			// Without the permission, reported stays false, so a later call can retry with the
			// same startTime.
			if (!checkPermission || hasPhoneStatePermission()) {
				reported = true;
				phoneInfoCollector.collect(startTime, this);
			}
		}
	}

	private boolean hasPhoneStatePermission() {
		// Below API 23 permissions are granted at install, so no runtime check is needed.
		return Build.VERSION.SDK_INT < 23
				|| context.checkSelfPermission(
				Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * startTime is the first resume and survives timeout splits; resumeCount grows by one with
	 * each split.
	 */
	final class ActivityRecord {
		String activityName;
		int resumeCount;
		long startTime;
		long lastResumeTime;

		public ActivityRecord(String name, int count, long st, long lrt) {
			activityName = name;
			resumeCount = count;
			startTime = st;
			lastResumeTime = lrt;
		}
	}
}
