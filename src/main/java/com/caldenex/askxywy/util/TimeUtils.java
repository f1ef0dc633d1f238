package com.caldenex.askxywy.util;

/**
 * The cookie expiry time of CookieHelper; DateUtil makes it.
 */
final class TimeUtils {

    private TimeUtils() {
    }

    static String getShiftedTimeString() {
        return DateUtil.getShiftedTimeString();
    }
}
