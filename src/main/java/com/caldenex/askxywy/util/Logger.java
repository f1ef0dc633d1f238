package com.caldenex.askxywy.util;

import app.base.util.log.LogUtil;

/**
 * The app's log; XywyApp turns it on for test builds. Errors are always written.
 */
public final class Logger {

    public static boolean enabled = false;

    private Logger() {
    }

    public static void log(String tag, String message) {
        if (enabled) {
            LogUtil.log(tag, message);
        }
    }

    public static void log(String message) {
        log("askxywy", message);
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            LogUtil.print(tag, message);
        }
    }

    public static void error(String message) {
        LogUtil.error("askxywy", message);
    }
}
