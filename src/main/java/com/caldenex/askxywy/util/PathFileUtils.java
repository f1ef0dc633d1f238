package com.caldenex.askxywy.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Loads a picture file scaled down for upload; CommonUtil.decodeScaledBitmap does the scaling.
 */
public final class PathFileUtils {

    private PathFileUtils() {
    }

    /**
     * Throws when the file is missing or holds no picture.
     */
    public static Bitmap loadCompressedBitmap(String filePath) throws IOException {
        if (filePath == null || !new File(filePath).isFile()) {
            throw new FileNotFoundException(String.valueOf(filePath));
        }
        Bitmap bitmap = CommonUtil.decodeScaledBitmap(filePath);
        if (bitmap == null) {
            throw new IOException("not a picture: " + filePath);
        }
        return bitmap;
    }
}
