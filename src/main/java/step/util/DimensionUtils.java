/*
 * Rounds dp times the system density to pixels, so 1.5 dp at density 2 gives 3.
 */
package step.util;

import android.content.res.Resources;

public class DimensionUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
