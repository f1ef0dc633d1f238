/*
 * Shows a bottom share sheet and performs the shares it offers. A constructor stores the title,
 * text, image URL and link, builds the grid from the show flags through setupGrid and
 * ShareGridAdapter, then creates the Dialog, which appears at once unless the showDialog
 * constructor passes false. After a network check, a grid tap either starts an image download
 * whose result returns through ShareImageHandler to shareToWeChat, launches WXEntryActivity or
 * WBAuthActivity with the share data as extras, or calls the QQ SDK. The public share methods run
 * the same actions directly and read the same fields plus the thumbnail the handler sets.
 */
package com.caldenex.askxywy.domain.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import vendor.tools.permission.core.PermissionHelper;
import app.api.UserApi;
import app.session.SdkConfigurator;

import com.igexin.push.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.wxapi.WXEntryActivity;
import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.service.constant.SecretConfig;

public class ShareDialog implements IWXAPIEventHandler {

    /**
     * Every constructor overwrites these four values with its arguments.
     */
    private String shareTitle = "";
    private String shareText = "";
    private String imageUrl = "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif";
    private String linkUrl = "http://connect.qq.com/";
    /**
     * Created in initViews or initDialog, and registered only in shareToWeibo right before
     * sending.
     */
    WbShareHandler weiboHandler;
    private IWXAPI wxApi;
    /**
     * Created lazily on the first shareToQqZone call and reused afterwards.
     */
    Tencent qqTencent;
    /**
     * Set by ShareImageHandler from a download result; when it is null, the WeChat and Weibo
     * shares use the scaled notification icon.
     */
    Bitmap thumbnail;
    Activity activity;
    /**
     * Field initializers run before the constructor body, and this Handler takes no Looper
     * argument, so it handles download messages on the thread that constructs this dialog.
     */
    Handler handler = new ShareImageHandler(this);
    /**
     * Stays null when the activity was already finishing at construction; showIfHidden checks for
     * that.
     */
    Dialog dialog;
    /**
     * Holds only the most recent download thread; each downloadImage call replaces the reference.
     */
    private Thread downloadThread;
    String logTag = "share_sdk";
    /**
     * 分享项点击后的回调
     */
    private ShareActionListener listener;
    //以下变量用来选取显示可用的项目
    private boolean showFirstOption = true;
    /**
     * Together with showFirstOption above, these flags default to true, and the five-argument
     * constructor leaves them unchanged, so it shows all four grid items.
     */
    private boolean showSecondOption = true;
    private boolean showQqOption = true;
    private boolean showWeiboOption = true;

    /**
     * Each callback fires when its grid item is tapped and the action is launched, not when the
     * platform reports a share result.
     */
    public interface ShareActionListener{
        void onFirstOption();
        void onWeChatShared();
        void onWeiboShared();
        void onQqShared();
    }

    /**
     * Shows the dialog immediately with all four items enabled.
     */
    public ShareDialog(Activity activity, String shareTitle, String shareText, String imageUrl, String linkUrl) {
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.imageUrl = imageUrl;
        this.shareText = shareText;
        this.linkUrl = linkUrl;

        initViews();
    }

    /**
     * 设置显示哪些分享项
     * @param activity The host activity
     */
    public ShareDialog(Activity activity, String shareTitle, String shareText, String imageUrl, String linkUrl, boolean showFirstOption, boolean showSecondOption, boolean showQqOption, boolean showWeiboOption) {
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.imageUrl = imageUrl;
        this.shareText = shareText;
        this.linkUrl = linkUrl;
        this.showFirstOption = showFirstOption;
        this.showSecondOption = showSecondOption;
        this.showQqOption = showQqOption;
        this.showWeiboOption = showWeiboOption;
        // Also shows immediately; only the chosen item flags differ from the shorter constructor.
        initViews();
    }

    /**可选择是否立即弹出分享窗口
     * @param activity The host activity
     * @param showDialog whether pop out the dialog
     */
    public ShareDialog(Activity activity, String shareTitle, String shareText, String imageUrl, String linkUrl, boolean showFirstOption, boolean showSecondOption, boolean showQqOption, boolean showWeiboOption, boolean showDialog) {
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.imageUrl = imageUrl;
        this.shareText = shareText;
        this.linkUrl = linkUrl;
        this.showFirstOption = showFirstOption;
        this.showSecondOption = showSecondOption;
        this.showQqOption = showQqOption;
        this.showWeiboOption = showWeiboOption;
        // Unlike the other constructors, this one may build the dialog without showing it;
        // showIfHidden displays it later.
        initDialog(showDialog);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only logs under the share_sdk tag for each result code; no field changes and no listener
        // is called.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.d("share_sdk","");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.d("share_sdk","");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.d("share_sdk","");
                break;
            default:
                Log.d("share_sdk","");
                break;
        }
    }

    private void initViews() {
        // Creates the Weibo share handler that shareToWeibo later registers and uses.
        weiboHandler = new WbShareHandler(activity);
        View v = View.inflate(activity, R.layout.dialog_share, null);
        setupGrid(v);
        this.showDialog(v, Gravity.BOTTOM);
    }

    /**
     * Same steps as initViews, except that showing the dialog depends on the showDialog flag.
     */
    private void initDialog(boolean showDialog) {
        weiboHandler = new WbShareHandler(activity);
        View v = View.inflate(activity, R.layout.dialog_share, null);
        setupGrid(v);
        this.showDialogOptional(v, Gravity.BOTTOM, showDialog);
    }

    private void setupGrid(View v) {
        GridView grid = (GridView) v.findViewById(R.id.share_grid);
        // The adapter receives the same four flags, so the grid lists only the enabled items, in a
        // fixed order.
        ShareGridAdapter adapter = new ShareGridAdapter(activity,showFirstOption,showSecondOption,showQqOption,showWeiboOption);
        grid.setAdapter(adapter);
        // GridItemClickListener is an inner class, so it reads this dialog's fields, including
        // dialog, at tap time.
        grid.setOnItemClickListener( new GridItemClickListener() );
        TextView cancel = (TextView) v.findViewById(R.id.tv_share_cancel);
        // setupGrid runs before dialog is assigned; this works because DismissClickListener reads
        // owner.dialog only when clicked.
        cancel.setOnClickListener( new DismissClickListener( this) );
    }

    private void showDialog(View v, int style) {
        // Returns before creating the dialog when the activity is finishing, which leaves dialog
        // null.
        if (( activity instanceof  Activity ) && activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity, R.style.ShareDialogStyle);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        //设置窗口位置
        Window window = dialog.getWindow();
        window.setGravity(style);
        //设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置窗口动画
        window.setWindowAnimations(R.style.ShareDialogAnimation);
        //设置宽度
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Sets the width to the full default display width; for example, a 1080-pixel display
        // gives 1080 * 1.0 = 1080.
        wl.width = (int) (wm.getDefaultDisplay().getWidth() * 1.0);
        dialog.getWindow().setAttributes(wl);
        //显示窗口
        dialog.show();
    }

    private void showDialogOptional(View v, int style, boolean showDialog) {
        // Same finishing check as showDialog, and the window setup below matches it step for step.
        if (( activity instanceof  Activity ) && activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity, R.style.ShareDialogStyle);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        //设置窗口位置
        Window window = dialog.getWindow();
        window.setGravity(style);
        //设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置窗口动画
        window.setWindowAnimations(R.style.ShareDialogAnimation);
        //设置宽度
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wl.width = (int) (wm.getDefaultDisplay().getWidth() * 1.0);
        dialog.getWindow().setAttributes(wl);
        //显示窗口
        if (showDialog) {
            // When showDialog is false, the configured dialog stays hidden until showIfHidden is
            // called.
            dialog.show();
        }
    }

    /**
     * Passes the encryption key, the test-environment flag, the app name resource and the brand to
     * SdkConfigurator.initialize; the grid calls it only on the Weibo path, before WBAuthActivity
     * starts.
     */
    private void reportShare() {
        SdkConfigurator.initialize
                (activity, "", "", "", "",
                        "", "", "", "",
                        SecretConfig.encryptKey, UserApi.useTestEnv, ""
                        + activity.getResources().getString(R.string.app_name) + "", BrandConfig.brand);
    }

    private class GridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Each tap checks connectivity first; without a network, the dialog closes with a
            // toast and no share starts.
            if (!isNetworkAvailable(activity)) {
                showToast("当前网络不可用，请检查你的网络设置");
                dialog.dismiss();
                return;
            }

            switch (position) {
                // Starts an async download with code 100, and the dialog closes before it
                // finishes. ShareImageHandler then stores the bitmap and calls shareToWeChat(100),
                // which picks the session scene because the code is not 200.
                case 0:
                    downloadImage(imageUrl, 100);
                    dialog.dismiss();
                    if(listener !=null) listener.onFirstOption();
                    break;
                case 1:
                    // Hands the share data to WXEntryActivity as extras; type 200 is the value
                    // that shareToWeChat maps to the timeline scene.
                    Intent friends = new Intent( activity, WXEntryActivity.class );
                    friends.putExtra("tagurl", linkUrl);
                    friends.putExtra("title", shareTitle);
                    friends.putExtra("imageurl", imageUrl);
                    friends.putExtra("type", 200);
                    activity.startActivity( friends );
                    dialog.dismiss();
                    if(listener !=null) listener.onWeChatShared();
                    break;
                case 2:
                    // When showQqOption is false, this block is skipped and control falls through
                    // into case 3.
                    if( showQqOption ) {
                        if (isPackageInstalled(activity, "com.tencent.mobileqq")) {
                            shareToQqZone();
                            dialog.dismiss();
                        } else {
                            showToast("");
                            dialog.dismiss();
                        }
                        // Reached whether or not QQ is installed.
                        if(listener !=null) listener.onQqShared();
                        break;
                    }
                case 3:
                    // When showWeiboOption is false, nothing runs and the dialog stays open.
                    if( showWeiboOption ) {
                        String[] permissions = {"", ""};
                        // Without the permissions, only a toast appears and the dialog stays open.
                        if (PermissionHelper.hasPermissions(activity, permissions)) {
                            reportShare();
                            Intent intent = new Intent(activity, WBAuthActivity.class);
                            intent.putExtra("tagurl", linkUrl);
                            intent.putExtra("title", shareTitle);
                            intent.putExtra("imageurl", imageUrl);
                            intent.putExtra("description", shareText);
                            activity.startActivity(intent);
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onWeiboShared();
                            }
                        } else {
                            IconToastUtils.showToast(activity, "", Toast.LENGTH_LONG);
                        }
                        break;
                    }
            }
        }
    }

    //判断网络是否可用
    private static boolean isNetworkAvailable(Context context) {
        // Returns true only when a ConnectivityManager exists and the active network is non-null,
        // connected and in the CONNECTED state; any missing piece gives false.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            if (netWorkInfo != null && netWorkInfo.isConnected()) {
                if (netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setListener(ShareActionListener listener) {
        // May be null; every callback site checks for that.
        this.listener = listener;
    }

    /**
     * A wxType of 200 shares to the timeline scene; any other value, such as the 100 from a
     * download, shares to the session scene.
     */
    public void shareToWeChat(int wxType) {
        wxApi = WXAPIFactory.createWXAPI(activity, "");
        wxApi.registerApp("");
        if (!wxApi.isWXAppInstalled()) {
            showToast("");
            dialog.dismiss();
        }
        // The shared content is a web page pointing at linkUrl, with the title and text as its
        // caption.
        WXWebpageObject webPageObject = new WXWebpageObject();
        webPageObject.webpageUrl = linkUrl;
        WXMediaMessage msg = new WXMediaMessage(webPageObject);
        msg.title = shareTitle;
        msg.description = shareText;

        try {
            // Without a downloaded thumbnail, the notification icon is decoded and scaled to 150
            // by 150 pixels, and the decoded original is recycled.
            if( thumbnail == null ) {
                Bitmap mImage = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_notification_small);
                Bitmap thumpImage = Bitmap.createScaledBitmap(mImage, 150, 150, true);
                mImage.recycle();
                msg.setThumbImage(thumpImage);
            } else {
                msg.setThumbImage(thumbnail);
            }
        } catch (Exception e) {
            // A thumbnail failure is only printed, so the message is sent without a thumbnail.
            e.printStackTrace();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (wxType == 200) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxApi.sendReq(req);
    }

    public void shareToQqZone() {

        // The Tencent instance is created once and reused by later calls.
        if( qqTencent == null ) {
            qqTencent = Tencent.createInstance("", activity);
        }
        final Bundle params = new Bundle();
        params.putString("title", shareTitle );
        params.putString("summary", shareText);
        //这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", linkUrl);
        params.putString("imageUrl", imageUrl );
        params.putString("appName", "");
        // Uses MainActivity.instance as the host activity; results go to a new QqShareListener.
        qqTencent.shareToQQ(MainActivity.instance, params, new QqShareListener() );
    }

    // 打开微信分享页面
    public void openWeChatEntry() {
        // Same extras as grid item 1, but without dismissing the dialog or calling the listener.
        Intent intent = new Intent(activity, WXEntryActivity.class);
        intent.putExtra("tagurl", linkUrl);
        intent.putExtra("title", shareTitle);
        intent.putExtra("imageurl", imageUrl);
        intent.putExtra("type", 200);
        activity.startActivity(intent);
    }

    // 已安装QQ时分享到QQ，否则提示
    public void shareToQqIfInstalled() {
        // Looks up the QQ package by name before sharing; if it is absent, only a toast is shown.
        if (isPackageInstalled(activity, "com.tencent.mobileqq")) {
            shareToQqZone();
        } else {
            showToast("");
        }
    }

    public void shareToWeiboAuth() {
        String[] permissions = {"", ""};
        // Same launch as the grid's Weibo branch, minus reportShare, the dismiss and the listener
        // callback.
        if (PermissionHelper.hasPermissions(activity, permissions) ) {
            Intent intent = new Intent(activity, WBAuthActivity.class);
            intent.putExtra("tagurl", linkUrl);
            intent.putExtra("title", shareTitle);
            intent.putExtra("imageurl", imageUrl);
            intent.putExtra("description", shareText);
            activity.startActivity(intent);
        } else {
            IconToastUtils.showToast(activity, "", Toast.LENGTH_LONG);
        }
    }

    public void shareToWeibo() {
        // Registers the Weibo app before building the message; weiboHandler comes from initViews
        // or initDialog.
        weiboHandler.registerApp();
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // Joins title, text and link with newlines; for example, title A, text B and link C give
        // A, B and C on three lines.
        textObject.text = shareTitle + "\n" + shareText + "\n" + linkUrl;
        weiboMessage.textObject = textObject;

        // Uses the same 150 by 150 icon fallback as shareToWeChat when no thumbnail was
        // downloaded.
        if( thumbnail == null ) {
            ImageObject imageObject = new ImageObject();
            Bitmap mImage = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_notification_small);
            Bitmap thumpImage = Bitmap.createScaledBitmap(mImage, 150, 150, true);
            mImage.recycle();
            imageObject.setImageObject(thumpImage);
            weiboMessage.imageObject = imageObject;
        } else {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(thumbnail);
            weiboMessage.imageObject = imageObject;
        }
        weiboHandler.shareMessage(weiboMessage, false);
    }

    public void downloadImage(String url, int messageWhat) {
        // Each call starts a new thread, and the result arrives in handler with what set to
        // messageWhat: 100 and 200 lead to WeChat, and 300 leads to Weibo.
        downloadThread = new Thread(new ImageDownloadTask(this, url, messageWhat));
        downloadThread.start();
    }

    public void downloadShareImage() {
        // Code 100 ends in a WeChat session share once the image arrives.
        downloadImage(imageUrl, 100);
    }

    public void showIfHidden() {
        // Shows a dialog built by the showDialog=false constructor; does nothing when dialog is
        // null or already visible.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Reports the outcome of shareToQqZone: errors and cancellation are logged, and a completed
     * share passes response.toString() to onShareSuccess, whose body is empty here.
     */
    private class QqShareListener implements IUiListener {
        @Override
        public void onError(UiError error) {
            Log.d("share_sdk:", "code:" + error.errorCode + ", msg:"
                    + error.errorMessage + ", detail:" + error.errorDetail);
        }

        @Override
        public void onComplete(Object response) {
            String str = response.toString();
            onShareSuccess(str);
        }

        protected void onShareSuccess(String result) {

        }

        @Override
        public void onCancel() {
            Log.d("share_sdk", "");
        }
    }

    private boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try{
            // getPackageInfo throws NameNotFoundException for an absent package, which leaves
            // packageInfo null so the result is false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    private void showToast(String content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }
}
