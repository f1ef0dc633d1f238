/*
 * Turns an uncaught exception into a crash report cached in app-private storage, then hands the
 * exception to the default handler that was installed before. register must run with a non-null
 * context before a crash, since uncaughtException reads preferences and app and device info
 * through it. The crash also ends the open session in SessionStore's preferences and stops further
 * uploads from being scheduled.
 */
package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance = new CrashHandler();

	private Context context;
	private String crashCause;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * Null contexts and repeat registration are ignored, so previousHandler never ends up pointing
	 * at this handler.
	 */
	public final void register(Context context) {
		if (context == null) {
			return;
		}
		if (Thread.getDefaultUncaughtExceptionHandler() == this) {
			return;
		}
		this.context = context;

		this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	private Thread.UncaughtExceptionHandler previousHandler;

	@Override
	public final void uncaughtException(Thread thread,
			Throwable throwable) {
		SharedPreferences prefs = SessionStore.getPreferences(this.context);
		if (prefs == null)
			return;

		SharedPreferences.Editor pauseEditor = prefs.edit();
		pauseEditor.putBoolean("isonResume2", false);

		pauseEditor.putBoolean("isonPause2", true);
		pauseEditor.commit();

		// A start_millis of -1 means no session is open; otherwise the session is ended as
		// SessionStore.onPause ends it, with end_millis set to now.
		long startMillis = prefs.getLong("start_millis", -1L);

		if (startMillis == -1) {
			LogUtils.i("l1=" + startMillis);
		} else {

			SharedPreferences.Editor endEditor = prefs
					.edit();

			endEditor.putLong("end_millis", System.currentTimeMillis());
			endEditor.putString("startPage", "");
			endEditor.commit();

		}

		// With the pool gone, SessionStore's null checks stop queuing any StatsTask.
		MobileAgent.mSendDataThreadPool = null;

		StringWriter resultWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(resultWriter);
		throwable.printStackTrace(printWriter);

		// Uses the direct cause's text when there is one, so a RuntimeException wrapping an
		// IOException reports the IOException.
		Throwable cause;
		cause = throwable.getCause();

		if (cause != null) {
			crashCause = cause.toString();
		} else
			crashCause = throwable.toString();

		for (; cause != null; cause = cause
				.getCause()) {
			cause.printStackTrace(printWriter);
			printWriter.append("\r\n");
		}

		printWriter.flush();
		printWriter.close();
		String mResult = resultWriter.toString();
		LogUtils.i("mResult=" + mResult);

		JSONObject appinfo;
		JSONObject deviceinfo;

		appinfo = InfoCollector.getAppInfo(this.context);
		deviceinfo = InfoCollector.getDeviceInfo(this.context);

		// Skipped when app info, device info or preferences are missing or a JSON put fails;
		// otherwise the report {appinfo, sessioninfo: {si, errorlog: [{cause, stacktrace,
		// datetime}]}, deviceinfo} is written as a new error file.
		buildReport: if ((appinfo != null) && (deviceinfo != null)) {
			SharedPreferences sessionPrefs = SessionStore
					.getPreferences(this.context);
			if (sessionPrefs == null)
				break buildReport;
			String currentTime = System.currentTimeMillis() + "";
			String sessionId = sessionPrefs.getString("sessionid",
					"");
			JSONObject errrinfo = new JSONObject();
			JSONObject sessioninfo = new JSONObject();
			JSONObject report = new JSONObject();
			try {
				errrinfo.put("cause", crashCause);
				errrinfo.put("stacktrace", mResult);
				errrinfo.put("datetime", currentTime);

				sessioninfo.put("si", sessionId);
				sessioninfo.put("errorlog", new JSONArray().put(errrinfo));

				report.put("appinfo", appinfo);
				report.put("sessioninfo", sessioninfo);
				report.put("deviceinfo", deviceinfo);
			} catch (JSONException e) {

				break buildReport;
			}
			SessionStore.cacheErrorInfo(this.context, report);
		}
		if ((this.previousHandler != null)
				&& (this.previousHandler != Thread
						.getDefaultUncaughtExceptionHandler()))
			this.previousHandler.uncaughtException(thread, throwable);
	}

}
