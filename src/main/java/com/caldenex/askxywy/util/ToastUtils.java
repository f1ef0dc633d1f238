/*
 * Shows text or string-resource toasts with a given or fixed duration, keeping the latest Toast in
 * a static field. Each call builds a new toast and overwrites the field without cancelling the
 * previous toast, so several calls in a row queue their toasts.
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private static Toast toast = null;

    public static void showLongText(Context context, CharSequence txt) {
        toast = Toast.makeText(context, txt, Toast.LENGTH_LONG);
        toast.setText(txt);
        toast.show();
    }

    public static void showShortText(Context context, CharSequence txt) {
        toast = Toast.makeText(context, txt, Toast.LENGTH_SHORT);
        toast.setText(txt);
        toast.show();
    }

    public static void showLongRes(Context context, int resId) {
        toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
        toast.setText(resId);
        toast.show();
    }

    public static void showShortRes(Context context, int resId) {
        toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setText(resId);
        toast.show();
    }

    public static void showToast(Context context, CharSequence txt, int duration) {
        toast = Toast.makeText(context, txt, duration);
        toast.setText(txt);
        toast.show();
    }
}
