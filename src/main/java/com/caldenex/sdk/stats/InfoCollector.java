package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads what SessionStore cached in the app's private files, and collects the app and device
 * information that goes in front of each session record and into each crash report.
 */
final class InfoCollector {

	/**
	 * The history file that buildHistoryData returned last; StatsSender deletes it once the server
	 * answered SUCCESS.
	 */
	static String pendingFileName;

	/**
	 * The content of the current file, or "" when there is none yet.
	 */
	static String readCurrentFile(Context context) {

		String content = readFile(context, SessionStore.getCurrentFileName(context));

		return content == null ? "" : content;
	}

	/**
	 * The record of the session in progress, as kept in the current file.
	 */
	static String getTempData(Context context) {

		return readCurrentFile(context);
	}

	/**
	 * The record that the last session left in the current file.
	 */
	static String readCachedData(Context context) {

		return readCurrentFile(context);
	}

	/**
	 * The events cached in the current file, or null when it holds none or no JSON.
	 */
	static JSONObject collectCachedJson(Context context) {

		return parse(readFile(context, SessionStore.getCurrentFileName(context)));
	}

	/**
	 * The first history file as JSON, or null when there is none or it holds no JSON. Its name is
	 * left in SessionStore.cachedFileName.
	 */
	static JSONObject nextHistoryJson(Context context) {

		String fileName = SessionStore.findCachedFile(context);

		if (fileName == null) {

			return null;
		}

		return parse(readFile(context, fileName));
	}

	/**
	 * The first crash report file, or null when there is none. Its name is left in
	 * SessionStore.cachedFileName.
	 */
	static String nextErrorHistoryJson(Context context) {

		String fileName = SessionStore.findErrorFile(context);

		if (fileName == null) {

			return null;
		}

		return readFile(context, fileName);
	}

	/**
	 * The content of the first listed history file that still holds data, which becomes
	 * pendingFileName; names whose file is gone or empty leave the list. Null when none is left.
	 */
	static String buildHistoryData(Context context, ArrayList<String> fileNames) {

		Iterator<String> iterator = fileNames.iterator();

		while (iterator.hasNext()) {

			String fileName = iterator.next();

			String content = readFile(context, fileName);

			if (content == null || content.length() == 0) {

				iterator.remove();

				continue;
			}

			pendingFileName = fileName;

			return content;
		}

		return null;
	}

	/**
	 * A new session id: the hex MD5 of the prefix, the package, the device and the time.
	 */
	static String generateSessionId(String prefix, Context context) {

		return StatsUtils.md5Hex(prefix + context.getPackageName() + androidId(context)
				+ System.currentTimeMillis() + System.nanoTime());
	}

	/**
	 * "appId~channel~package~versionName~versionCode~"
	 */
	static String collectBaseInfo(Context context) {

		PackageInfo packageInfo = packageInfo(context);

		StringBuilder info = new StringBuilder();

		append(info, MobileAgent.appId);
		append(info, MobileAgent.channel);
		append(info, context.getPackageName());
		append(info, packageInfo == null ? "" : packageInfo.versionName);
		append(info, packageInfo == null ? "" : String.valueOf(packageInfo.versionCode));

		return info.toString();
	}

	/**
	 * "Android~osVersion~manufacturer~model~widthxheight~network~deviceId~"
	 */
	static String collectExtInfo(Context context) {

		StringBuilder info = new StringBuilder();

		append(info, "Android");
		append(info, Build.VERSION.RELEASE);
		append(info, Build.MANUFACTURER);
		append(info, Build.MODEL);
		append(info, resolution(context));
		append(info, networkType(context));
		append(info, androidId(context));

		return info.toString();
	}

	static JSONObject getAppInfo(Context context) {

		if (context == null) {

			return null;
		}

		PackageInfo packageInfo = packageInfo(context);

		JSONObject appInfo = new JSONObject();

		try {
			appInfo.put("appid", MobileAgent.appId);
			appInfo.put("channel", MobileAgent.channel == null ? "" : MobileAgent.channel);
			appInfo.put("packagename", context.getPackageName());
			appInfo.put("versionname", packageInfo == null ? "" : packageInfo.versionName);
			appInfo.put("versioncode", packageInfo == null ? 0 : packageInfo.versionCode);

		} catch (JSONException e) {

			return null;
		}

		return appInfo;
	}

	static JSONObject getDeviceInfo(Context context) {

		if (context == null) {

			return null;
		}

		JSONObject deviceInfo = new JSONObject();

		try {
			deviceInfo.put("os", "Android");
			deviceInfo.put("osversion", Build.VERSION.RELEASE);
			deviceInfo.put("manufacturer", Build.MANUFACTURER);
			deviceInfo.put("model", Build.MODEL);
			deviceInfo.put("resolution", resolution(context));
			deviceInfo.put("network", networkType(context));
			deviceInfo.put("language", Locale.getDefault().toString());
			deviceInfo.put("deviceid", androidId(context));

		} catch (JSONException e) {

			return null;
		}

		return deviceInfo;
	}

	private static void append(StringBuilder info, String value) {

		info.append(value == null ? "" : StatsUtils.removeSeparators(value));
		info.append("~");
	}

	private static PackageInfo packageInfo(Context context) {

		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

		} catch (Exception e) {

			return null;
		}
	}

	private static String androidId(Context context) {

		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		return id == null ? "" : id;
	}

	private static String resolution(Context context) {

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	private static String networkType(Context context) {

		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();

		if (info == null || !info.isConnected()) {

			return "none";
		}

		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}

	private static JSONObject parse(String content) {

		if (content == null || content.length() == 0) {

			return null;
		}

		try {
			return new JSONObject(content);

		} catch (JSONException e) {

			return null;
		}
	}

	/**
	 * The file's content, or null when it does not exist.
	 */
	private static String readFile(Context context, String fileName) {

		if (context == null || fileName == null) {

			return null;
		}

		FileInputStream in = null;

		try {
			in = context.openFileInput(fileName);

			ByteArrayOutputStream out = new ByteArrayOutputStream();

			byte[] buffer = new byte[1024];

			int count;

			while ((count = in.read(buffer)) != -1) {

				out.write(buffer, 0, count);
			}

			return out.toString();

		} catch (Exception e) {

			return null;

		} finally {

			if (in != null) {

				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
	}
}
