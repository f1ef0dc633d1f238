/*
 * Process-wide singleton over one private preferences file that holds a single shared editor; each
 * write commits synchronously and returns whether it was saved.
 */
package com.caldenex.askxywy.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences helper.
 **/
public class SharedPrefsHelper {
	private SharedPreferences prefs;

	private SharedPreferences.Editor editor;

	private static SharedPrefsHelper instance;

	private SharedPrefsHelper(Context context) {
		if (context == null)
			return;
		prefs = context.getSharedPreferences("XYWYSharedPreferences", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; the context matters
	 * only on the first call.
	 */
	public static synchronized SharedPrefsHelper getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPrefsHelper(context);
		}
		return instance;
	}

	public boolean remove(String key) {
		// A null or empty key returns false without touching the file.
		if (key == null || key.length() <= 0)
			return false;
		editor.remove(key);
		return editor.commit();
	}

	public boolean putString(String key, String value) {
		editor.putString(key, value);
		return editor.commit();
	}

	public String getString(String key) {
		// Returns null when the key is absent.
		return prefs.getString(key, null);
	}
}
