package com.caldenex.askxywy.domain.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the picture to share to Weibo, off the main thread, and hands it to the activity's
 * handler as message 100. A failed download hands on null, so the share goes ahead with the
 * default picture.
 */
class WbImageDownloadTask implements Runnable {

    final WBAuthActivity activity;
    final String imageUrl;

    WbImageDownloadTask(WBAuthActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            URL imgUrl = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message msg = new Message();
        msg.obj = bitmap;
        msg.what = 100;
        activity.handler.sendMessage(msg);
    }
}
