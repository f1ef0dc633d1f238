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

	public static void debug(String msg) {

		if (logEnabled) {

			Log.d(TAG, String.valueOf(msg));
		}
	}

	public static void log(String msg) {

		debug(msg);
	}

	public static void log(String tag, String msg) {

		if (logEnabled) {

			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void print(String tag, String msg) {

		log(tag, msg);
	}

	public static void error(String tag, String msg) {

		if (logEnabled) {

			Log.e(tag, String.valueOf(msg));
		}
	}
}
