/*
 * Hosts a looper thread whose DecodeHandler receives decode and quit messages. The latch makes
 * getHandler block until run has created that handler.
 */
package com.caldenex.askxywy.zbar.decode;

import android.os.Handler;
import android.os.Looper;

import com.caldenex.askxywy.zbar.CaptureActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public final class DecodeThread extends Thread {
	WeakReference<CaptureActivity> activityRef;
	private Handler handler;
	private final CountDownLatch handlerInitLatch;

	DecodeThread(WeakReference<CaptureActivity> activityRef) {
		this.activityRef = activityRef;
		handlerInitLatch = new CountDownLatch(1);
	}

	public Handler getHandler() {
		try {
			// If this wait is interrupted, the interrupt is swallowed and handler may still be
			// null.
			handlerInitLatch.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(activityRef);
		handlerInitLatch.countDown();
		Looper.loop();
	}

}
