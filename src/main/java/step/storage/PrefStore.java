package step.storage;

import android.content.Context;
import android.content.SharedPreferences;

import step.AppContext;

/**
 * Values kept in the app's "share_data" preferences, the file the app's own SpUtils writes, so a
 * value that one of them writes the other reads. The default's type picks the getter.
 */
public class PrefStore {

    private static SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * Returns null for a null default or a type other than String, Integer, Boolean, Float and
     * Long.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences preferences = preferences();
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return null;
    }
}
