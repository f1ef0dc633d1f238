package lib.base.log;

import app.base.util.log.LogUtil;

/**
 * One-argument log lines of the screens, under one tag; the common library's LogUtil writes them.
 */
public final class LogUtils {

    static final String TAG = "askxywy";

    private LogUtils() {
    }

    public static void log(String message) {
        LogUtil.log(TAG, message);
    }

    public static void debug(String message) {
        LogUtil.print(TAG, message);
    }

    public static void print(String message) {
        LogUtil.print(TAG, message);
    }
}
