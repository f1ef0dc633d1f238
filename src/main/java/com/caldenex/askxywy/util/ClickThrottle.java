/*
 * Rapid-click check that every caller shares through a single static timestamp.
 */
package com.caldenex.askxywy.util;

/**
 * 点击防抖工具，用于判断快速重复点击。
 */
public final class ClickThrottle {

    /** 上一次非重复点击的时间戳（毫秒） */
    private static long lastClickTime;

    /**
     * 判断当前是否为快速重复点击。
     *
     * @return {@code true} 表示两次点击间隔小于 500ms，视为重复点击；
     *         {@code false} 表示非重复点击或首次点击，允许继续处理。
     */
    public static boolean isRapidClick() {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        // Rejected calls keep the old timestamp, so taps 300 ms apart pass one in two; a zero or
        // negative gap is accepted and resets the timestamp.
        if (0 < elapsedTime && elapsedTime < 500) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
