/*
 * Turns timestamp strings into calendar fields, relative labels and formatted dates, and checks
 * whether the current time falls in a parsed window. Most methods take epoch seconds and multiply
 * by 1000; isToday and isYesterday take milliseconds. The Calendar methods read fields in GMT+8,
 * while the SimpleDateFormat formatters and parseTimestamp use the device's default time zone.
 * Non-numeric input makes Long.valueOf throw NumberFormatException.
 */
package com.caldenex.askxywy.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    /**
     * Parses both bounds with the pattern into epoch seconds via parseTimestamp and compares now
     * against them, with both ends inclusive. If either bound fails to parse, parseTimestamp
     * yields null and Long.parseLong throws NumberFormatException.
     */
    public static boolean isInTimeRange(String startTime, String endTime, String pattern) {
        String parseStart = parseTimestamp(startTime, pattern);
        String parseEnd = parseTimestamp(endTime, pattern);
        long startB = Long.parseLong(parseStart);
        long endB = Long.parseLong(parseEnd);
        long post = System.currentTimeMillis() / 1000;
        if (post >= startB && post <= endB) {
            return true;
        }
        return false;
    }

    /**
     * Takes milliseconds and returns true when the year, month and day in GMT+8 match the current
     * day; hour, minute and second play no part in the result.
     */
    public static boolean isToday(String time) {
        long day = Long.valueOf(time);
        Date date = new Date(day);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        int day1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int date1 = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        long day2 = System.currentTimeMillis();
        Date date2 = new Date(day2);
        Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar1.setTime(date2);
        int day3 = calendar1.get(Calendar.YEAR);
        int month2 = calendar1.get(Calendar.MONTH) + 1;
        int date2Day2 = calendar1.get(Calendar.DATE);
        int hour2 = calendar1.get(Calendar.HOUR_OF_DAY);
        int minute2 = calendar1.get(Calendar.MINUTE);
        int second2 = calendar1.get(Calendar.SECOND);
        if (day1 == day3 && month1 == month2 && date1 == date2Day2) {
            return true;
        }
        return false;
    }

    /**
     * Subtracts calendar years only, so a timestamp on the last day of one year gives "1" on the
     * first day of the next.
     */
    public static String formatYearsAgo(String time) {
        long day = Long.valueOf(time);
        long d = day * 1000;
        Date date = new Date(d);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        int day1 = calendar.get(Calendar.YEAR);
        long d2 = System.currentTimeMillis();
        Date date2 = new Date(d2);
        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar2.setTime(date2);
        int day2 = calendar2.get(Calendar.YEAR);
        return String.valueOf(day2 - day1);
    }

    /**
     * Each of these getters multiplies seconds by 1000 and reads one field in GMT+8. For input "0"
     * this method returns 1, getHourOfDay returns 8 and getMonthOfYear returns 1.
     */
    public static int getDayOfMonth(String time) {
        long timeLong = Long.valueOf(time);
        final int div = 1000;
        Date date = new Date(timeLong * div);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourOfDay(String time) {
        long timeLong = Long.valueOf(time);
        final int div = 1000;
        Date date = new Date(timeLong * div);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteOfHour(String time) {
        long timeLong = Long.valueOf(time);
        final int div = 1000;
        Date date = new Date(timeLong * div);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    public static int getMonthOfYear(String time) {
        long timeLong = Long.valueOf(time);
        final int div = 1000;
        Date date = new Date(timeLong * div);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added to give a value from 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Builds a Chinese display label for a seconds timestamp in GMT+8 by checking from coarse to
     * fine. An earlier year gives year-month-day; an earlier month, or a day two or more back,
     * gives month-day. Exactly the previous date gives the yesterday prefix plus hour and minute,
     * an earlier hour today gives the today prefix, an earlier minute gives the count of minutes,
     * and otherwise the just-now label is returned.
     */
    public static String formatRelativeTime(final String time) {
        long day = Long.valueOf(time);
        final int div = 1000;
        long d = day * div;
        Date date = new Date(d);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        int day1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int date1 = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        long day2 = System.currentTimeMillis();
        Date date2 = new Date(day2);
        Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar1.setTime(date2);
        int day3 = calendar1.get(Calendar.YEAR);
        int month2 = calendar1.get(Calendar.MONTH) + 1;
        int date2Day2 = calendar1.get(Calendar.DATE);
        int hour2 = calendar1.get(Calendar.HOUR_OF_DAY);
        int minute2 = calendar1.get(Calendar.MINUTE);
        int second2 = calendar1.get(Calendar.SECOND);
        if (day1 < day3) {
            return (day1 + "年" + month1 + "月" + date1 + "日");
        }
        if (month1 < month2) {
            return (month1 + "月" + date1 + "日");
        }
        if (date1 < date2Day2 - 1) {
            return (month1 + "月" + date1 + "日");
        }
        if (date1 == date2Day2 - 1) {
            // Only the minutes get a leading zero: hour 9 and minute 5 print as "9:05", not
            // "09:05".
            if (minute < 10) {
                return ("昨天" + hour + ":0" + minute);
            } else {
                return ("昨天" + hour + ":" + minute);
            }
        }
        if (hour < hour2) {
            if (minute < 10) {
                return ("今天" + hour + ":0" + minute);
            } else {
                return ("今天" + hour + ":" + minute);
            }
        }
        // Example: at 14:30, a timestamp of 14:12 the same day gives "18分钟前", and one in the same
        // minute or later gives "刚刚".
        if (minute < minute2) {
            return (minute2 - minute + "分钟前");
        } else {
            return "刚刚";
        }
    }

    /**
     * 将时间戳转换为时间
     */
    public static String formatDateTime(String s) {
        // Seconds are multiplied by 1000 and formatted in the device's default time zone, not in
        // GMT+8, so on devices in other zones the result can differ from the Calendar getters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        long lcc = Long.valueOf(s);
        lcc *= 1000;
        String time = sdf.format(new Date(lcc));// 时间戳转换成时间
        return time;
    }

    /**
     * Uses the same seconds-to-date conversion as formatDateTime but keeps only the zero-padded
     * year, month and day, joined by hyphens.
     */
    public static String formatDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long lcc = Long.valueOf(s);
        lcc *= 1000;
        String time = sdf.format(new Date(lcc));// 时间戳转换成时间
        return time;
    }

    public static String formatDateWithZone(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        long lcc = Long.valueOf(s);
        lcc *= 1000;
        String time = sdf.format(new Date(lcc));// 时间戳转换成时间
        // The fixed text "-16:00" is appended after the formatted minute, whatever the input.
        return time + "-16:00";
    }

    /**
     * Parses time with the pattern under Locale.CHINA and the default time zone and returns epoch
     * seconds as a string, or null when parsing fails; the exception is only printed.
     */
    public static String parseTimestamp(String time, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = null;
        String timestamp = null;
        try {
            date = formatter.parse(time);
            timestamp = String.valueOf(date.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return timestamp;
        }
        return timestamp;
    }

    /**
     * Takes milliseconds. Returns true when year, month and day match the day before today in
     * GMT+8, so the day before the 1st of a month or year counts too.
     */
    public static boolean isYesterday(String time) {
        long day = Long.valueOf(time);
        Date date = new Date(day);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        int day1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int date1 = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        long day2 = System.currentTimeMillis();
        Date date2 = new Date(day2);
        Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar1.setTime(date2);
        calendar1.add(Calendar.DATE, -1);
        int day3 = calendar1.get(Calendar.YEAR);
        int month2 = calendar1.get(Calendar.MONTH) + 1;
        int date2Day2 = calendar1.get(Calendar.DATE);
        int hour2 = calendar1.get(Calendar.HOUR_OF_DAY);
        int minute2 = calendar1.get(Calendar.MINUTE);
        int second2 = calendar1.get(Calendar.SECOND);
        if (day1 == day3 && month1 == month2 && date1 == date2Day2) {
            return true;
        }
        return false;
    }
}
