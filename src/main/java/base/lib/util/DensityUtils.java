package base.lib.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels, rounded to the nearest pixel. The forms without a Context use the screen's
 * density.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dipToPx(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics().density, dp);
    }

    public static int dipToPx(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics().density, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int dpToPx(float dp) {
        return dipToPx(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int dip2px(float dp) {
        return dipToPx(dp);
    }

    public static int dp2px(float dp) {
        return dipToPx(dp);
    }

    /**
     * Pixels to sp (text size units), by the screen's font scale.
     */
    public static int pxToSp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    private static int toPx(float density, float dp) {
        return (int) (dp * density + 0.5f);
    }
}
