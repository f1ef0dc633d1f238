/*
 * Keeps one pending task that finishes the activity after five minutes. Each onActivity call
 * cancels that task and schedules a fresh one, so the deadline restarts from the latest activity.
 * The task runs on a daemon executor thread, and cancelAndShutdown must be the last call.
 */
package com.caldenex.askxywy.zbar.decode;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Finishes an activity after a period of inactivity.
 */
public final class InactivityTimer {

	/**
	 * 60 × 5 = 300 seconds.
	 */
	private static final long INACTIVITY_DELAY_SECONDS = 60L * 5L;

	private final ScheduledExecutorService inactivityExecutor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
	private final Activity activity;
	private ScheduledFuture<?> inactivityFuture = null;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	private void cancelInactivityFuture() {
		if (inactivityFuture != null) {
			// Passing true interrupts the task if it has already started.
			inactivityFuture.cancel(true);
			inactivityFuture = null;
		}
	}

	public void onActivity() {
		cancelInactivityFuture();
		inactivityFuture = inactivityExecutor.schedule(new FinishListener(activity), INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
	}

	public void cancelAndShutdown() {
		cancelInactivityFuture();
		// After shutdown, the executor rejects a later onActivity call.
		inactivityExecutor.shutdown();
	}

	private static final class DaemonThreadFactory implements ThreadFactory {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable);
			thread.setDaemon(true);
			return thread;
		}
	}

}
