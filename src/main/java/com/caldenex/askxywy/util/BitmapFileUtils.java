package com.caldenex.askxywy.util;

import android.graphics.Bitmap;

import com.caldenex.askxywy.app.XywyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a picture to a JPEG file in the app's cache folder, for upload.
 */
public final class BitmapFileUtils {

    private BitmapFileUtils() {
    }

    /**
     * Returns the file's full path, or null when the picture could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null || name == null) {
            return null;
        }
        File dir = new File(XywyApp.getAppContext().getCacheDir(), "photos");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
