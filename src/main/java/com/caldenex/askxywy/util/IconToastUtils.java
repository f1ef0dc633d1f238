/*
 * Shows toasts either as plain text or through a custom layout with an icon and text. The shared
 * centered gravity applies to icon toasts and resource-string toasts, while text toasts from
 * showToast keep the system's default position.
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenex.askxywy.R;

public final class IconToastUtils {

    private static int gravity = Gravity.CENTER;

    public static void showLongToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Goes through showToastRes, so this toast is centered, unlike the one from showLongToast.
     */
    public static void showLongToastRes(Context context, int resId) {
        showToastRes(context, resId, Toast.LENGTH_LONG);
    }

    /**
     * Inflates layout_toast without a parent and fills its img_toast and tv_toast views. The
     * duration is always short, however long the text.
     */
    public static void showIconToast(Context context, String text, int iconRes) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_toast, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_toast);
        TextView tvToast = (TextView) view.findViewById(R.id.tv_toast);
        tvToast.setText(text);
        imageView.setImageResource(iconRes);
        toast.setView(view);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, String text, int mDuration) {
        Toast.makeText(context, text, mDuration).show();
    }

    public static void showToastRes(Context context, int resId, int mDuration) {
        Toast toast = Toast.makeText(context, resId, mDuration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

}
