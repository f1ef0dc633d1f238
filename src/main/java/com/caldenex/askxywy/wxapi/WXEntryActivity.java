package com.caldenex.askxywy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.IconToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat's entry into the app. The share dialog opens it with a page to share (extras "tagurl",
 * "title", "imageurl" and "type": 200 shares to the Moments timeline, anything else to a chat); it
 * hands the page to WeChat and closes. WeChat answers a share here too; the answer is shown as a
 * toast. Without WeChat on the phone it says so and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** The "type" extra that shares to the Moments timeline. */
    public static final int TYPE_TIMELINE = 200;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        Intent intent = getIntent();
        String url = intent.getStringExtra("tagurl");
        if (TextUtils.isEmpty(url)) {
            // Opened by WeChat itself with an answer, not by the share dialog.
            return;
        }
        if (!api.isWXAppInstalled()) {
            IconToastUtils.showShortToast(this, "您还未安装微信客户端");
            finish();
            return;
        }
        share(url, intent.getStringExtra("title"), intent.getIntExtra("type", 0));
        finish();
    }

    private void share(String url, String title, int type) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = title;
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        if (icon != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(icon, 150, 150, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = type == TYPE_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /** WeChat's answer to a share. */
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                IconToastUtils.showShortToast(this, "分享成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                IconToastUtils.showShortToast(this, "分享已取消");
                break;
            default:
                IconToastUtils.showShortToast(this, "分享失败");
                break;
        }
        finish();
    }
}
