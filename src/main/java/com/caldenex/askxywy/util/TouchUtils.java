package com.caldenex.askxywy.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch and tip helpers of the ask screens.
 */
public final class TouchUtils {

    private TouchUtils() {
    }

    /**
     * Whether the touch lies on the view, in screen coordinates.
     */
    public static boolean isTouchInside(View view, MotionEvent event) {
        if (view == null || event == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * Shows the tip view and hides it again after the given seconds.
     */
    public static void showTip(final View view, int seconds) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, seconds * 1000L);
    }

    public static void showTemporarily(View view, int seconds) {
        showTip(view, seconds);
    }

    public static void expandTouchArea(View view, int seconds) {
        showTip(view, seconds);
    }
}
