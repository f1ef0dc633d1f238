package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide default handler that records a crash report and then hands the crash on to the
 * handler it replaced.
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance = new CrashHandler();

	private Context context;
	private String crashCause;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public final void register(Context paramContext) {
		if (paramContext == null) {
			return;
		}
		// Registering twice would store this handler as its own predecessor and forward crashes to
		// itself.
		if (Thread.getDefaultUncaughtExceptionHandler() == this) {
			return;
		}
		this.context = paramContext;

		this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	private Thread.UncaughtExceptionHandler previousHandler;

	@Override
	public final void uncaughtException(Thread paramThread,
			Throwable paramThrowable) {
		SharedPreferences localSharedPreferences = SessionStore.getPreferences(this.context);
		if (localSharedPreferences == null)
			return;

		SharedPreferences.Editor localEditor1 = localSharedPreferences.edit();
		// Marks the app as paused, since no lifecycle callback follows a crash.
		localEditor1.putBoolean("isonResume2", false);

		localEditor1.putBoolean("isonPause2", true);
		localEditor1.commit();

		long l1 = localSharedPreferences.getLong("start_millis", -1L);

		// end_millis is written only while a session is open.
		if (l1 == -1) {
			LogUtils.i("l1=" + l1);
		} else {

			SharedPreferences.Editor localEditor2 = localSharedPreferences
					.edit();

			localEditor2.putLong("end_millis", System.currentTimeMillis());
			localEditor2.putString("startPage", "");
			localEditor2.commit();

		}

		// SessionStore checks this pool for null, so no sends are queued after a crash.
		MobileAgent.mSendDataThreadPool = null;

		StringWriter resultWriter = new StringWriter();
		PrintWriter localPrintWriter = new PrintWriter(resultWriter);
		paramThrowable.printStackTrace(localPrintWriter);

		Throwable localThrowable;
		Throwable temp = paramThrowable;
		// The cause is the direct cause's text when there is one, otherwise the throwable's own
		// text.
		localThrowable = temp.getCause();

		if (localThrowable != null) {
			crashCause = localThrowable.toString();
		} else
			crashCause = paramThrowable.toString();

		// Each nested cause's trace is appended after the top-level trace.
		for (; localThrowable != null; localThrowable = localThrowable
				.getCause()) {
			localThrowable.printStackTrace(localPrintWriter);
			localPrintWriter.append("\r\n");
		}

		localPrintWriter.flush();
		localPrintWriter.close();
		String mResult = resultWriter.toString();
		LogUtils.i("mResult=" + mResult);

		Context localContext = this.context;
		JSONObject appinfo;
		JSONObject deviceinfo;

		appinfo = InfoCollector.getAppInfo(localContext);
		deviceinfo = InfoCollector.getDeviceInfo(localContext);

		// The report is built only with both app and device info. A failure skips straight to
		// forwarding.
		buildReport: if ((appinfo != null) && (deviceinfo != null)) {
			SharedPreferences localSharedPreferences1 = SessionStore
					.getPreferences(localContext);
			if (localSharedPreferences1 == null)
				break buildReport;
			String currentTime = System.currentTimeMillis() + "";
			String sessionId = localSharedPreferences1.getString("sessionid",
					"");
			JSONObject errrinfo = new JSONObject();
			JSONObject sessioninfo = new JSONObject();
			JSONObject localJSONObject3 = new JSONObject();
			try {
				errrinfo.put("cause", crashCause);
				errrinfo.put("stacktrace", mResult);
				errrinfo.put("datetime", currentTime);

				sessioninfo.put("si", sessionId);
				sessioninfo.put("errorlog", new JSONArray().put(errrinfo));

				localJSONObject3.put("appinfo", appinfo);
				localJSONObject3.put("sessioninfo", sessioninfo);
				localJSONObject3.put("deviceinfo", deviceinfo);
			} catch (JSONException e) {

				break buildReport;
			}
			SessionStore.cacheErrorInfo(this.context, localJSONObject3);
		}
		// The crash is not forwarded when the previous handler is now the default, which would
		// loop back here.
		if ((this.previousHandler != null)
				&& (this.previousHandler != Thread
						.getDefaultUncaughtExceptionHandler()))
			this.previousHandler.uncaughtException(paramThread, paramThrowable);
	}

}
