/*
 * Reads and writes single values in the private "share_data" SharedPreferences of the app context.
 * The runtime type of the value picks the typed getter or putter, so a value should be read back
 * with a default of the same type it was stored with.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.session.SdkConfigurator;

public class PrefsHelper {

    /**
     * The default's type decides which getter runs and what type comes back: getPref("k", 0) reads
     * an int and returns an Integer. A null default or another type, such as Double, returns null
     * without reading. If the stored value has a different type, SharedPreferences throws
     * ClassCastException.
     */
    public static Object getPref(String key, Object defValue) {
        SharedPreferences prefs = SdkConfigurator.getAppContext()
                .getSharedPreferences("share_data", Context.MODE_PRIVATE);
        if (defValue instanceof String) {
            return prefs.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        }
        return null;
    }

    /**
     * A null value is ignored, so it cannot be used to clear a key.
     */
    public static void putPref(String key, Object object) {
        if (null == object)
            return;
        SharedPreferences prefs = SdkConfigurator.getAppContext()
                .getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is saved as its toString text; a Double 1.5 becomes "1.5" and can
            // only be read back with a String default.
            editor.putString(key, object.toString());
        }
        // apply() updates memory at once and writes to disk in the background, so no write error
        // reaches the caller.
        editor.apply();
    }

}
