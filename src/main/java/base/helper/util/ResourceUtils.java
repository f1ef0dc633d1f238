/*
 * Loads bundled assets as whole strings and turns dp into pixels through DensityUtils; nothing is
 * cached between calls.
 */
package base.helper.util;

import android.content.Context;

import base.lib.util.DensityUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's bundled assets as text, and dp sizes in pixels.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The asset's text as UTF-8, or "" when it can't be read.
     */
    public static String readAssetText(String fileName, Context context) {
        InputStream stream = null;
        try {
            stream = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are gathered in 4 KB chunks until read returns -1 and decoded once at the end,
            // so a UTF-8 character split between chunks stays whole.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset throws IOException from open, so it also gives an empty string.
            return "";
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same result as readAssetText.
     */
    public static String readAssetFile(String fileName, Context context) {
        return readAssetText(fileName, context);
    }

    public static String readAsset(String fileName, Context context) {
        return readAssetText(fileName, context);
    }

    /**
     * Rounds to nearest: 10 dp at density 1.5 gives (int)(15 + 0.5) = 15.
     */
    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dipToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dipToPx(context, dp);
    }
}
