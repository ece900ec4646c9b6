/*
 * Calls the callback on each what-1 message on the given looper and re-posts it after interval ms
 * while running is true; stop clears running and drops queued messages. Nothing here posts the
 * first message or sets running.
 */
package com.elsavia.service.detect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class TimerHandler extends Handler {

	public interface TimerCallback {
		void onTimeout();
	}

	private final TimerCallback callback;
	public volatile boolean running = false;
	public long interval = 60000L;

	public TimerHandler(Looper looper, TimerCallback callback) {
		super(looper);
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			callback.onTimeout();
			if (running) {
				sendEmptyMessageDelayed(1, interval);
			}
		}
	}

	public void stop() {
		running = false;
		removeMessages(1);
	}
}
