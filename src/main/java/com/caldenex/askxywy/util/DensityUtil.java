package com.caldenex.askxywy.util;

import android.content.res.Resources;

/**
 * 设备密度工具，提供 dp/sp 与像素值的转换。
 */
public final class DensityUtil {

	/**
	 * dp 转像素。
	 *
	 * @param dpValue dp 值
	 * @return 对应的像素值（已取整）
	 */
	public static int dpToPx(float dpValue) {
		final float scale = Resources.getSystem().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 3
		// dp at density 1.5 gives 4.5+0.5, so 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * sp 转像素。
	 *
	 * @param spValue sp 值
	 * @return 对应的像素值（已取整）
	 */
	public static int spToPx(float spValue) {
		final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
}
