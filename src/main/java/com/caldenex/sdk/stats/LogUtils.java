package com.caldenex.sdk.stats;

import android.util.Log;

/**
 * Debug logging behind one switch (MobileAgent.setLogEnabled); nothing is printed while it is off.
 */
public class LogUtils {

	private static final String TAG = "MobileAgent";

	private static boolean logEnabled = false;

	public static void setLogEnabled(boolean enabled) {

		logEnabled = enabled;
	}

	public static void i(String msg) {

		if (logEnabled) {

			Log.i(TAG, String.valueOf(msg));
		}
	}

	public static void e(String msg) {

		if (logEnabled) {

			Log.e(TAG, String.valueOf(msg));
		}
	}

	public static void w(String msg) {

		if (logEnabled) {

			Log.w(TAG, String.valueOf(msg));
		}
	}
}
