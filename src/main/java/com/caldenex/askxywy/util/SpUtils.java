/*
 * Reads and writes typed values in the private SharedPreferences file "share_data", always opened
 * through the application context from XywyApp. The type of the default or stored value decides
 * which getter or putter is used. Removal goes through EditorApplyCompat, which prefers apply()
 * and falls back to commit().
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldenex.askxywy.app.XywyApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/***
 * SharedPreferences工具类
 *
 */
public class SpUtils {

    /**
     * defaultObj picks the getter, so passing 0 reads an int and 0L reads a long, while null or
     * any other type returns null. A key stored under a different type makes SharedPreferences
     * throw ClassCastException.
     */
    public static Object getPref(String key, Object defaultObj) {
        SharedPreferences sp = XywyApp.getAppContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
        if (defaultObj instanceof String) {
            return sp.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (Long) defaultObj);
        }
        return null;
    }

    /**
     * Null values are ignored, and types other than the five handled ones are stored as their
     * toString() text. apply() writes to disk asynchronously.
     */
    public static void putPref(String key, Object obj) {
        if (obj == null) {
            return;
        }
        SharedPreferences.Editor sp = XywyApp.getAppContext().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
        if (obj instanceof String) {
            sp.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            sp.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            sp.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            sp.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            sp.putLong(key, (Long) obj);
        } else {
            sp.putString(key, obj.toString());
        }
        sp.apply();
    }

    public static boolean containsPref(String key) {
        SharedPreferences sp=XywyApp.getAppContext().getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }


    public static void removePref(String key) {
        // A missing key returns early without opening an editor.
        if (!containsPref(key)) {
            return;
        }
        SharedPreferences.Editor sp = XywyApp.getAppContext().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
        sp.remove(key);
        EditorApplyCompat.applyEditor(sp);
    }

    private static class EditorApplyCompat {
        /**
         * Looked up once, when the nested class is first used. It is null if Editor has no apply
         * method, which sends every later call to commit().
         */
        private static final Method applyMethod = lookupApplyMethod();

        private static Method lookupApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                Logger.error("SPUtils反射异常");
            }
            return null;
        }

        /**
         * Any failure while invoking apply is logged and falls through to the synchronous
         * commit(), so the removal still happens.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                Logger.error("SPUtils异常");
            }
            editor.commit();
        }
    }

}
