/*
 * Date and time helpers built on Calendar and SimpleDateFormat in the device's default time zone.
 * formatChatTime picks a label by first checking the current year with isCurrentYear, then testing
 * the today, yesterday and day-before ranges. Each range builds a fresh TimeSpan from two
 * Calendars set to 00:00:00.000 and 23:59:59.999 of that day. Every range is recomputed from the
 * current clock on each call, so results change at midnight and no state is cached.
 */
package com.caldenex.askxywy.util;

import com.caldenex.askxywy.holder.TimeSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期/时间工具类，用于格式化、计算、判断各类时间场景。
 */
public final class DateUtil {

	/**
	 * 按指定格式格式化毫秒时间戳为日期字符串。
	 *
	 * @param formatStr 日期格式（如 "yyyy-MM-dd"），为 null 或空串时使用默认格式
	 * @param date      毫秒时间戳（0 表示取当前时间）
	 * @return 格式化后的日期字符串
	 */
	public static String formatDate(String formatStr, long date) {

		SimpleDateFormat sdf = null;
		if (formatStr == null || "".equals(formatStr)) {
			sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		} else {
			sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
		}
		String formatDate = null;
		// A zero timestamp means now, so the epoch instant itself cannot be formatted through this
		// method.
		if (date == 0) {
			formatDate = sdf.format(new java.sql.Date(System.currentTimeMillis()));
		} else {
			formatDate = sdf.format(new java.sql.Date(date));
		}
		return formatDate;
	}

	/**
	 * 获取当前时间加 16 小时后的字符串。
	 *
	 * @return 加 16 小时后的时间字符串
	 */
	public static String getShiftedTimeString() {
		long timeInMillis = System.currentTimeMillis();
		// 添加16小时后
		timeInMillis += 16 * 60 * 60 * 1000;
		Date hosDate = new Date();
		hosDate.setTime(timeInMillis);
		return hosDate.toString();
	}

	/**
	 * 获取今天 00:00:00 至 23:59:59.999 的时间范围。
	 *
	 * @return TimeSpan（毫秒时间戳区间）
	 */
	public static TimeSpan getTodayRange() {
		Calendar calendar = Calendar.getInstance();
		// 将小时置0
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		// 将分钟置0
		calendar.set(Calendar.MINUTE, 0);
		// 将秒置0
		calendar.set(Calendar.SECOND, 0);
		// 将毫秒置0
		calendar.set(Calendar.MILLISECOND, 0);
		// Both calendars start from the current instant, so only the time-of-day fields are reset
		// and the date stays today.
		long stime = calendar.getTime().getTime();
		// 23:59:59:999
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		long etime = cal.getTime().getTime();

		TimeSpan timeSpan = new TimeSpan();
		timeSpan.setStart(stime);
		timeSpan.setEnd(etime);
		return timeSpan;
	}

	/**
	 * 获取今天是星期几（0=周日，1=周一，...，6=周六）。
	 *
	 * @return 星期索引 0-6
	 */
	public static int getWeekdayIndex() {
		Date date = new Date();
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one yields 0 to 6.
		return calendar.get(Calendar.DAY_OF_WEEK) - 1;
	}

	/**
	 * 获取今天的星期缩写名称（中文区域格式）。
	 *
	 * @return 星期缩写
	 */
	public static String getWeekdayName() {
		long nowTime = System.currentTimeMillis();
		// Locale.CHINA fixes the abbreviated weekday name to Chinese whatever the device locale
		// is.
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE", Locale.CHINA); // 星期
		return simpleDateformat.format(new Date(nowTime));
	}

	/**
	 * 获取昨天 00:00:00 至 23:59:59.999 的时间范围。
	 *
	 * @return TimeSpan（毫秒时间戳区间）
	 */
	public static TimeSpan getYesterdayRange() {
		Calendar calendar = Calendar.getInstance();
		// Moving back a day before resetting the fields handles month and year rollover, e.g. the
		// first of a month becomes the last day of the previous month.
		calendar.add(Calendar.DATE, -1);
		// 将小时置0
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		// 将分钟置0
		calendar.set(Calendar.MINUTE, 0);
		// 将秒置0
		calendar.set(Calendar.SECOND, 0);
		// 将毫秒置0
		calendar.set(Calendar.MILLISECOND, 0);
		long stime = calendar.getTime().getTime();
		// 23:59:59:999
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		long etime = cal.getTime().getTime();
		TimeSpan timeSpan = new TimeSpan();
		timeSpan.setStart(stime);
		timeSpan.setEnd(etime);
		return timeSpan;
	}

	/**
	 * 判断给定时间戳是否在今天范围内。
	 *
	 * @param time 毫秒时间戳
	 * @return true 表示该时间在今天内
	 */
	public static boolean isToday(long time) {
		TimeSpan timeSpan = getTodayRange();
		// Strict comparisons leave the exact bound instants, 00:00:00.000 and 23:59:59.999,
		// outside the range.
		return time > timeSpan.getStart() && time < timeSpan.getEnd();
	}

	private static boolean isYesterday(long time) {
		TimeSpan timeSpan = getYesterdayRange();
		return time > timeSpan.getStart() && time < timeSpan.getEnd();
	}

	/**
	 * 格式化时间为聊天信息显示的时间文本（今天/昨天/前天/具体日期）。
	 *
	 * @param realTime 毫秒时间戳
	 * @return 格式化后的时间文本（如 "下午 14:30"、"昨天 09:15"、"2014 07 01"）
	 */
	public static String formatChatTime(long realTime) {
		Date date = new Date(realTime);
		long time = date.getTime();
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		// 聊天信息显示时间
		String time_str = "yyyy MM dd";
		// Example: a timestamp from last year returns "yyyy MM dd". Times from this year before
		// the day before yesterday, or from tomorrow onward, use "M月d日 HH:mm".
		if (!isCurrentYear(year)) {
			// 时间和当前不是同一年:
			// 格式化日期格式：2014 07 01
			return new SimpleDateFormat(time_str, Locale.getDefault()).format(date);
		} else {
			if (isToday(time)) {
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				// Hour buckets are 0–6 凌晨, 7–11 上午, 12–17 下午 and 18–23 晚上, so hour 17 still counts
				// as afternoon.
				if (hour > 17) {
					time_str = "晚上 HH:mm";
				} else if (hour >= 0 && hour <= 6) {
					time_str = "凌晨 HH:mm";
				} else if (hour > 11 && hour <= 17) {
					time_str = "下午 HH:mm";
				} else {
					time_str = "上午 HH:mm";
				}
			} else if (isYesterday(time)) {
				time_str = "昨天 HH:mm";
			} else if (isDayBeforeYesterday(time)) {
				time_str = "前天 HH:mm";
			} else {
				time_str = "M月d日 HH:mm";
			}

			return new SimpleDateFormat(time_str, Locale.CHINA).format(date);
		}

	}

	/**
	 * 获取前天 00:00:00 至 23:59:59.999 的时间范围。
	 *
	 * @return TimeSpan（毫秒时间戳区间）
	 */
	public static TimeSpan getDayBeforeYesterdayRange() {
		Calendar calendar = Calendar.getInstance();
		// Moving back two days before the field resets keeps month boundaries correct, the same
		// way as getYesterdayRange.
		calendar.add(Calendar.DATE, -2);
		// 将小时置0
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		// 将分钟置0
		calendar.set(Calendar.MINUTE, 0);
		// 将秒置0
		calendar.set(Calendar.SECOND, 0);
		// 将毫秒置0
		calendar.set(Calendar.MILLISECOND, 0);
		long stime = calendar.getTime().getTime();
		// 23:59:59:999
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -2);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		long etime = cal.getTime().getTime();
		TimeSpan timeSpan = new TimeSpan();
		timeSpan.setStart(stime);
		timeSpan.setEnd(etime);
		return timeSpan;
	}

	private static boolean isDayBeforeYesterday(long time) {
		TimeSpan timeSpan = getDayBeforeYesterdayRange();
		return time > timeSpan.getStart() && time < timeSpan.getEnd();
	}

	/**
	 * 判断给定年份是否为当前年。
	 *
	 * @param year 待判断的年份（如 2014）
	 * @return true 表示与当前年相同
	 */
	public static boolean isCurrentYear(int year) {
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		return currentYear == year;
	}

	/**
	 * 计算指定出生年份距离当前年份的年数差。
	 *
	 * @param birthDay 出生日期，格式为 "yyyy-MM-dd"
	 * @return 年数差，解析失败时返回 0
	 */
	public static int yearsSince(String birthDay) {
		try {
			// The pattern uses the default locale and time zone; an unparsable string is caught
			// and yields 0.
			SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
			Date date = simpleDateformat.parse(birthDay);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			int year_a = cal.get(Calendar.YEAR);
			cal.setTimeInMillis(System.currentTimeMillis());
			int year_b = cal.get(Calendar.YEAR);
			// Only calendar years are compared, so a birth year ten years back returns 10 for the
			// whole year, whether or not the birthday has passed.
			return year_b - year_a;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	
}
