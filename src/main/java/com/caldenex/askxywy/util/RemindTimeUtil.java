package com.caldenex.askxywy.util;

import com.caldenex.askxywy.utils.ReminderTimeUtils;

import java.util.List;

/**
 * The reminder list's names for ReminderTimeUtils: the course length in days from a count and
 * its unit, and the first reminder from the start date and a time of day.
 */
public final class RemindTimeUtil {

    private RemindTimeUtil() {
    }

    public static int getRemindId(int count, String unit) {
        return ReminderTimeUtils.getRepeatCount(count, unit);
    }

    public static List<Long> getRemindTimes(String startDate, String timeOfDay) {
        return ReminderTimeUtils.getTimestamps(startDate, timeOfDay);
    }
}
