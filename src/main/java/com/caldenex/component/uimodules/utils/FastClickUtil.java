/*
 * Reports whether a click lands within 500 ms of the last accepted click, using one static
 * timestamp shared by all callers.
 */
package com.caldenex.component.uimodules.utils;

/**
 * 过滤快速点击的工具类
 */

public class FastClickUtil {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
