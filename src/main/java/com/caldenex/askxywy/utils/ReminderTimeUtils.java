package com.caldenex.askxywy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Times of a medicine reminder: the start date is "yyyy-MM-dd", a time of day "H:mm", and the
 * course runs for a number of days given as a count of 天 (days), 周 (weeks) or 月 (months).
 */
public final class ReminderTimeUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private ReminderTimeUtils() {
    }

    /**
     * The number of days of the course: 2 周 is 14, 1 月 is 30, any other unit counts days.
     */
    public static int getRepeatCount(int count, String unit) {
        if ("周".equals(unit)) {
            return count * 7;
        }
        if ("月".equals(unit)) {
            return count * 30;
        }
        return count;
    }

    /**
     * The end of the course: midnight of the start date plus the given days, or 0 when the start
     * date can't be read.
     */
    public static long getRemindTime(String startDate, int days) {
        Calendar calendar = parseDate(startDate);
        if (calendar == null) {
            return 0L;
        }
        return calendar.getTimeInMillis() + days * DAY_MILLIS;
    }

    /**
     * The first reminder of the course: the start date at the time of day. Empty when either
     * can't be read.
     */
    public static List<Long> getTimestamps(String startDate, String timeOfDay) {
        List<Long> timestamps = new ArrayList<Long>();
        Calendar calendar = parseDate(startDate);
        if (calendar == null || timeOfDay == null) {
            return timestamps;
        }
        String[] parts = timeOfDay.trim().split(":");
        if (parts.length != 2) {
            return timestamps;
        }
        try {
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return timestamps;
        }
        timestamps.add(calendar.getTimeInMillis());
        return timestamps;
    }

    private static Calendar parseDate(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date.trim()));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
