package app.base.util.log;

import android.util.Log;

/**
 * Log lines under a tag: error at error level, print and log at debug level.
 */
public final class LogUtil {

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void print(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
