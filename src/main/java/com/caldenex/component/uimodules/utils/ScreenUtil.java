/*
 * Fills a DisplayMetrics from the window manager's default display; any exception is printed and
 * the metrics object is still returned, as constructed and unfilled.
 */
package com.caldenex.component.uimodules.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕参数
 */
public class ScreenUtil {

    /**
     * 获取屏幕属性
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dm;
    }

}
