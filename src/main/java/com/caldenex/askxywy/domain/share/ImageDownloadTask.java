/*
 * Downloads one image over HTTP on a background thread and posts the decoded Bitmap to
 * ShareDialog's handler. The Message carries the caller's code in what, so the handler decides
 * which share follows.
 */
package com.caldenex.askxywy.domain.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask implements Runnable {

    final ShareDialog owner;
    final String imageUrl;
    final int messageWhat;

    ImageDownloadTask( ShareDialog owner, String imageUrl, int messageWhat ) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.messageWhat = messageWhat;
    }

    @Override
    public void run() {
        try {
            URL imgUrl = new URL(imageUrl);
            HttpURLConnection conn =
                (HttpURLConnection) imgUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, and that null is sent just like
            // a failure.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            Message msg = new Message();
            msg.obj = bitmap;
            msg.what = messageWhat;
            owner.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d( owner.logTag, e.toString() );
            Message msg = new Message();
            msg.obj = null;
            msg.what = messageWhat;
            owner.handler.sendMessage(msg);
        }
    }
}
