/*
 * Runs the Weibo share step. onCreate reads the title, image URL, link and description from intent
 * extras, registers the share handler and starts a background image load; WbImageHandler later
 * calls shareToWeibo. The three WbShareCallback methods show a toast and finish, while
 * shouldFinish lets onResume close the screen when the user returns after sharing.
 */
package com.caldenex.askxywy.domain.share;

import com.caldenex.askxywy.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

public class WBAuthActivity extends Activity implements WbShareCallback {

    WbShareHandler shareHandler;
    private String shareTitle;
    private String description;
    private String imageUrl;
    private String tagUrl;
    Bitmap shareImage;
    /**
     * Has no Looper argument, so it handles messages on the main thread, where the activity is
     * created.
     */
    Handler handler = new WbImageHandler(this);
    boolean shouldFinish = false;
    private Thread loadThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wb_auth);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareTitle = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("imageurl");
        tagUrl = getIntent().getStringExtra("tagurl");
        description = getIntent().getStringExtra("description");
        // Sharing waits for the image message; onCreate itself shares nothing.
        loadImage(imageUrl);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo SDK returns its result through a new intent, and doResultIntent routes it to
        // the WbShareCallback methods below.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // shouldFinish is set only after shareMessage, so the first resume after onCreate does not
        // finish the activity.
        if (shouldFinish)
            finish();
    }

    @Override
    public void onWbShareSuccess() {
        Toast.makeText(WBAuthActivity.this, "", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(WBAuthActivity.this, "", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(WBAuthActivity.this, "", Toast.LENGTH_LONG).show();
        finish();
    }

    public void loadImage(String image_url) {
        loadThread = new Thread(new WbImageDownloadTask(this, image_url));
        loadThread.start();
    }

    final void shareToWeibo() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = shareTitle + "\n" + description + "\n" + tagUrl;
        weiboMessage.textObject = textObject;
        // A null image falls back to the notification icon scaled to 150 by 150 pixels.
        if (shareImage == null) {
            ImageObject imageObject = new ImageObject();
            Bitmap mImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_small);
            Bitmap thumpImage = Bitmap.createScaledBitmap(mImage, 150, 150, true);
            mImage.recycle();
            imageObject.setImageObject(thumpImage);
            weiboMessage.imageObject = imageObject;
        } else {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(shareImage);
            weiboMessage.imageObject = imageObject;
        }
        shareHandler.shareMessage(weiboMessage, false);
        // Set after handing off to Weibo, so the next onResume ends this screen.
        shouldFinish = true;
    }
}
