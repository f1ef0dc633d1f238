package com.caldenex.askxywy.util;

import android.graphics.Bitmap;

/**
 * Loads a picture file scaled down for upload; CommonUtil.decodeScaledBitmap does the work.
 */
public final class PathFileUtils {

    private PathFileUtils() {
    }

    public static Bitmap loadCompressedBitmap(String filePath) {
        return CommonUtil.decodeScaledBitmap(filePath);
    }
}
