package com.elsavia.service.detect;

/** Implemented by the app that uses AppUsageTracker and set as tracker.reporter. */
public interface UsageReporter {

	void report(long totalDuration, long startTime, String records);

	void report(long startTime, boolean connected, boolean charging);
}
