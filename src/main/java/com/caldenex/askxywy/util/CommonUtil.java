/*
 * Static helpers for display formatting, image decoding, asset reading and a SIM check.
 * formatRelativeTime hands older timestamps to DateUtil.formatDate. isNotEmpty calls
 * triggerRequestInit before each false result, and setTextIfNotEmpty builds on isNotEmpty. The two
 * count formatters share the same half-up rounding to one decimal with a w suffix. The string
 * version first returns "0" for empty input and parses everything else as an int.
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.XywyApiRequests;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Calendar;

public final class CommonUtil {

	/**
	 * 格式化时间戳为相对时间描述（如「3分钟前」「2天前」），超7天或跨年则返回具体日期。
	 *
	 * @param seconds Unix 时间戳（秒）
	 * @return 格式化后的时间字符串
	 */
	public static String formatRelativeTime(long seconds) {
		Calendar nowCalendar = Calendar.getInstance();
		// Seconds since the epoch, in the same unit as the argument, so every difference below is
		// in seconds.
		Long nowTime = System.currentTimeMillis() / 1000;
		int nowYear = nowCalendar.get(Calendar.YEAR);
		long time = seconds;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time * 1000);
		int year = calendar.get(Calendar.YEAR);
		// 间隔时间
		Long diffTime = nowTime - time;
		// 间隔天数
		long diffDay = diffTime / 86400;
		// 间隔小时
		long diffHour = diffTime / 3600;
		// 间隔分钟
		long diffMin = diffTime / 60;

		// The year check runs first, so a time from late last year shows a full date even if it is
		// only hours old. A future time in the current year falls through to 刚刚. Example: a gap of
		// 7200 seconds gives diffDay 0 and diffHour 2, so the result is 2小时前.
		if (nowYear > year) {
			// 时间和当前不是同一年:
			// 格式化日期格式：2014-07-14
			return DateUtil.formatDate(null, time * 1000L);
		} else if (diffDay >= 7) {
			// 超过7天:
			return DateUtil.formatDate("MM月dd日", time * 1000L);
		} else if (diffDay >= 1 && diffDay < 7) {
			// 超过一天(大于等于1天 且 小于7天):
			return diffDay + "天前";
		} else if (diffHour >= 1 && diffHour < 24) {
			// 超过1小时(大于等于1小时 且 小于24小时):
			return diffHour + "小时前";
		} else if (diffMin >= 1 && diffMin < 60) {
			// 超过1分钟(大于等于1分钟 且 小于60分钟):
			return diffMin + "分钟前";
		} else {
			return "刚刚";
		}
	}

	/**
	 * 判断SIM卡是否准备就绪
	 *
	 * @return true 如果SIM状态为就绪
	 */
	public static boolean isSimReady() {
		// Reads the SIM state through the application context, so no Activity is needed.
		TelephonyManager tm = (TelephonyManager) XywyApp.getAppContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

    /**
     * 根据本地文件路径，生成按比例缩小后的Bitmap对象
     *
     * @param fileName 生成Bitmap的文件路径
     * @return Bitmap
     */
    public static Bitmap decodeScaledBitmap(String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and loads no pixels; the second
        // decode, with inSampleSize set, does the real load.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;

        float SIZE_WIDTH = 800f;
        float SIZE_HEIGHT = 480f;

        int be = 1;
        int imageSizeW = options.outWidth;
        int imageSizeH = options.outHeight;
        // Landscape widths above 480 and portrait heights above 800 set the sample factor, e.g.
        // 1920x1080 gives 1920/480 = 4; square images keep factor 1.
        if (imageSizeW > imageSizeH && imageSizeW > SIZE_HEIGHT) {
            be = (int) (imageSizeW / SIZE_HEIGHT);
        } else if (imageSizeW < imageSizeH && imageSizeH > SIZE_WIDTH) {
            be = (int) (options.outHeight / SIZE_WIDTH);
        }

        if (be <= 0) {
            be = 1;
        }

        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(fileName, options);
        return bitmap;
    }

    /**
	 * 格式化数量（带w单位）
	 *
	 * @param strCount 原始数量字符串
	 * @return "1.5w" / "234" / "0" 等
	 */
	public static String formatCountFromString(String strCount) {
		String count = "0";
		if (TextUtils.isEmpty(strCount)) {
			return count;
		}
		// Integer.valueOf throws NumberFormatException for non-numeric text; 15000 becomes 1.5 and
		// then "1.5w".
		Integer num = Integer.valueOf(strCount);
		if (num >= 10000) {
			count = new BigDecimal((double) num / 10000).setScale(1,
					BigDecimal.ROUND_HALF_UP).toString() + "w";
		} else {
			count = num.toString();
		}
		return count;
	}
	
	/**
	 * 读取Assets目录下的文件内容
	 * 
	 * @param fileName
	 *            文件名
	 * @param context
	 *            上下文
	 * @return 文件内容
	 */
	public static String readAssetText(String fileName, Context context) {
		StringBuffer sb = new StringBuffer();
		InputStream stream = null;
		try {
			stream = context.getAssets().open(fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The open failure was already printed above, so a missing asset yields null rather than
		// an empty string.
		if (stream == null) {
			Log.e("fileName err", "fileName 路径有问题");
			return null;
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		StringBuilder builder = new StringBuilder();
		String line;
		try {
			// readLine drops line terminators and nothing adds them back, so a multi-line asset
			// comes back joined on one line.
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return builder.toString();
	}


	/**
	 * 设置文本字段，非空串才写入
	 *
	 * @param textView 目标 TextView
	 * @param value    要设置的值
	 */
	public static void setTextIfNotEmpty(TextView textView, String value) {
		// A null or empty value leaves the TextView's existing text untouched.
		if (isNotEmpty(value)) {
			textView.setText(value);
		}
	}

	/**
	 * 判断字符串是否非空，为空时调用 {@link #triggerRequestInit()}。
	 *
	 * @param str 待检查的字符串
	 * @return {@code true} 表示非空且长度大于 0，{@code false} 表示为空
	 */
	public static boolean isNotEmpty(String str) {
		if (str == null || str.length() == 0) {
			triggerRequestInit();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 读取 {@link com.caldenex.askxywy.request.XywyApiRequests#useTestServer} 标志，
	 * 读到的值不做其他处理。
	 */
	public static void triggerRequestInit() {
		boolean useTestServer = XywyApiRequests.useTestServer;
	}

	/**
	 * 格式化数量显示，大于等于 10000 时转为「1.5w」格式。
	 * <p>
	 * 转换逻辑：{@code new BigDecimal(count / 10000).setScale(1, ROUND_HALF_UP)}，
	 * 保留一位小数，追加「w」后缀。
	 * </p>
	 *
	 * @param count 待格式化的数量
	 * @return 格式化后的字符串，如 "0"、"234"、"1.5w"
	 */
	public static String formatCount(Integer count) {
		String num;
		// Unboxing a null count throws NullPointerException. 123456 gives 12.3456, which rounds
		// half-up to "12.3w", and exactly 10000 gives "1.0w".
		if (count >= 10000) {
			num = new BigDecimal((double) count / 10000).setScale(1,
					BigDecimal.ROUND_HALF_UP).toString()
					+ "w";
		} else {
			num = count.toString();
		}
		return num;
	}
}
