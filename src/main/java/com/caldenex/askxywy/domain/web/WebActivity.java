/*
 * Shows a web page in a WebView and bridges it to native screens, login, payment and photo upload.
 * onCreate binds the views and reads the URL, title and refresh flag from the launching Intent. It
 * then configures the settings, cookies and both clients, loads the page, and registers a receiver
 * for pay broadcasts. Pages call the "xywyapp" JavaScript object to open activities, start
 * payments or read user state. A WeChat payment parks a follow-up URL in pendingPayUrl, which the
 * receiver loads on success. File chooser requests keep their callback in uploadMessage or
 * uploadMessageAboveL until onActivityResult or the permission outcome answers it.
 */
package com.caldenex.askxywy.domain.web;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.feature.pay.PayResultHolder;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.mine.activity.MyBookingReferralActivity;
import com.caldenex.askxywy.domain.pay.PayActivityV1;
import com.caldenex.askxywy.domain.pay.PayResult2;
import com.caldenex.askxywy.domain.share.ShareDialog;
import com.caldenex.askxywy.model.entity.PayReqModel;
import com.caldenex.askxywy.model.entity.PayReqResultModel;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AppInfoUtil;
import com.caldenex.askxywy.util.ClickThrottle;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.ImageCompressUtil;
import com.caldenex.askxywy.util.KeyboardUtils;
import com.caldenex.askxywy.util.Logger;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.askxywy.wxapi.WXPayEntryActivity;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.LoginActivity;
import com.caldenex.oauth.model.LoginModel;

import vendor.tools.permission.core.PermissionHelper;
import app.pay.alipay.AlipayManager;
import app.session.UserSession;
import lib.base.log.LogUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handles the pay broadcasts registered in onCreate. On success it loads the URL saved by the
     * three-argument wechatPlay, then clears it so a repeated broadcast cannot load it again. On
     * failure it only drops the saved URL.
     */
    public class WXPayBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registered in onCreate admits only these two actions, so action is one of
            // them.
            if (action.equals("ACTION_PAY_SUCCESS")) {
                if (pendingPayUrl != null) {
                    fragmentWebview.loadUrl(pendingPayUrl);
                    pendingPayUrl = null;
                }
            } else if (action.equals("ACTION_PAY_FAIL")) {
                pendingPayUrl = null;
            }
        }
    }

    /**
     * Passed with IMAGE_COMPRESS_SIZE_DEFAULT to ImageCompressUtil.compressImage for camera photos
     * in onActivityResult, as width 675, height 900 and size 400. What each bound means is decided
     * by that utility.
     */
    public static final int COMPRESS_MIN_HEIGHT = 900;
    public static final int COMPRESS_MIN_WIDTH = 675;
    /**
     * Extra keys written by the startActivity helpers and read back in initIntentData. onNewIntent
     * reads only the URL key.
     */
    public static final String INTENT_KEY_ACTIVITY_TITLE_NAME = "activity_title";
    public static final String INTENT_KEY_ACTIVITY_URL = "activity_url";
    public static final String INTENT_KEY_ACTIVITY_HIDEREFRESH = "hideRefresh";
    public static final int IMAGE_COMPRESS_SIZE_DEFAULT = 400;
    /**
     * Passed as the request tag to createWechatPay, and passed again to logResult in onDestroy.
     */
    public static final String TAG = "DrugFragment";

    /**
     * Order-type codes a page passes to wechatPlay and alipay. Each code selects a PayResultHolder
     * constant and an order-type string.
     */
    public static final String ZXSY = "zxsy";
    public static final String WZYYCF = "wzyycf";
    public static final String WZYY = "wzyy";
    public static final String JTYS = "jtys";
    public static final String DHYS = "dhys";

    /**
     * 更新progress进度条
     */
    boolean progressStarted;
    /**
     * Set when progress first reaches 100. While it stays true, the refresh button reveal, the
     * delayed handler message and the fade-out do not run again.
     */
    boolean refreshBtnShown;

    final class WebXywyApp {
        final WebActivity activity = WebActivity.this;

        @JavascriptInterface
        public String getXYWYAPPViersionName() {
            // Returns a fixed string, whatever version is installed. getAppVersion is the method
            // that reads the package's real version name.
            return "6.4.4";
        }

        @JavascriptInterface
        public void wechatPlay(String type, String quesId, String preUrl) {// preUrl: 支付成功后加载的地址
            // Saved before the order is requested. The pay-success broadcast loads it.
            // WxPayResponseHandler clears it on a failed reply, and so does the pay-fail
            // broadcast.
            pendingPayUrl = preUrl;
            wechatPlay(type, quesId);
        }

        @JavascriptInterface
        public String getXYWYUsesrId() {
            return UserSession.getInstance().getUserId();
        }

        @JavascriptInterface
        public void gotoXYWYAppointment(String doctorId) {
            AppLinkRouter.openOrderDoc(WebActivity.this, doctorId);
        }

        @JavascriptInterface
        public void goWZYYLogin() {
            // Makes onResume reload the page once, after the user comes back from the login
            // screen.
            reloadOnResume = true;
            AppLinkRouter.openLoginPage(WebActivity.this,
                    "navigator_activity_booking");
        }

        @JavascriptInterface
        public void gotoXYWYLoginWithUsernameAndUrl(String username, String url) {
            LoginActivity.launchWithCheckUsername(WebActivity.this, username, url);

            // Finishing after the launch removes this page from the back stack, so back from login
            // does not return here.
            WebActivity.this.finish();
        }

        // 第八个参数未使用
        @JavascriptInterface
        public void gotoPay(String first, String second, String third, String fourth,
                            String fifth, String sixth, String seventh, String eighth) {
            PayActivityV1.start(WebActivity.this, first, second, third, fourth, fifth, sixth, seventh);
        }


        /**
         * Clears the back-forward list. loadUrlAndClearHistory posts it with a delay, so the newly
         * requested page, rather than the old one, becomes the retained current entry.
         */
        class WebXywyAppClearHistoryTask implements Runnable {
            @Override
            public void run() {
                fragmentWebview.clearHistory();
            }
        }

        @JavascriptInterface
        public void loadUrlAndClearHistory(final String url) {
            // loadUrl must run on the UI thread, and this bridge method does not.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragmentWebview.loadUrl(url);
                }
            });
            // postDelayed runs the clear task on the UI thread one second after the load was
            // queued.
            fragmentWebview.postDelayed(new WebXywyAppClearHistoryTask(), 1000);
        }

        @JavascriptInterface
        public void gotoXYWYUserCenter(String message) {
            // Routes by keyword. "dhysList" opens the phone list page for the current user id.
            // "appointmentList" and "askList" finish this page and open the native lists. Any
            // other value opens MainActivity with index 4.
            if ("dhysList".equals(message)) {
                String phoneListUrl = String.format(
                        ApiUrls.phoneListUrlFormat,
                        UserSession.getInstance().getUserId());
                AppLinkRouter.openWebUrl(WebActivity.this, phoneListUrl);
            } else if ("appointmentList".equals(message)) {
                // finish only marks the activity as finishing, so the next line can still use it
                // as the launch context.
                WebActivity.this.finish();
                MyBookingReferralActivity.launch(WebActivity.this);
            } else if ("askList".equals(message)) {
                WebActivity.this.finish();
                MyQuestionListActivity.launch(WebActivity.this);
            } else {
                MainActivity.startActivity(WebActivity.this, 4);
            }
        }

        // 获取标题
        @JavascriptInterface
        public void getTitleName(final String message) {
            // The bridge thread cannot touch views, so the title text is set on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTitleName.setText(message);
                }
            });
        }


        @JavascriptInterface
        public boolean gotoXYWYGetLoginStatus() {
            // The user counts as logged in exactly when UserSession holds a LoginModel.
            return UserSession.getInstance().getLoginModel() != null;
        }

        @JavascriptInterface
        public void gotoDoctorMainPage(String doctorid) {
            DocPageActivity.startActivity(WebActivity.this, doctorid, "");
        }

        /**
         * 问医生，跳转到问医生页面
         *
         * @param message
         */
        @JavascriptInterface
        public void gotoXYWYAsk(String message) {
            // Both overloads open the same screen and ignore message. The no-argument one serves
            // pages that call without an argument.
            SpecialDocVisitActivity.start(WebActivity.this);
        }

        @JavascriptInterface
        public void gotoXYWYAsk() {
            SpecialDocVisitActivity.start(WebActivity.this);
        }


        @JavascriptInterface
        public void gotoXYWYShareView(String message) {
            try {
                // getString throws JSONException when any of the five keys is missing. The catch
                // then swallows it and no dialog is built.
                JSONObject json = new JSONObject(message);
                String doctor_url = json.getString("doctor_url");
                String doctor_img = json.getString("doctor_img");
                String doctor_goodat = json.getString("doctor_goodat");
                String doctor_name = json.getString("doctor_name");
                String doctor_title = json.getString("doctor_title");
                String shareTitle = "";
                String shareDescription = "";
                String shareImgUrl = "";
                String shareContentUrl = "";
                // A title is built only when both parts are present. For example, name "N" and
                // title "T" give "N_T", and the empty string in between adds nothing.
                if (!TextUtils.isEmpty(doctor_name) & !TextUtils.isEmpty(doctor_title)) {
                    shareTitle = doctor_name + "" + "_" + doctor_title;
                }
                if (!TextUtils.isEmpty(doctor_goodat)) {
                    // Example: a 40-character text becomes its first 29 characters plus "...", 32
                    // characters in all. A text of 30 characters or fewer is kept whole.
                    if (doctor_goodat.length() > 30) {
                        shareDescription = doctor_goodat.substring(0, 29) + "...";
                    } else {
                        shareDescription = doctor_goodat;
                    }
                }
                if (!TextUtils.isEmpty(doctor_img)) {
                    shareImgUrl = doctor_img;
                }
                if (!TextUtils.isEmpty(doctor_url)) {
                    shareContentUrl = doctor_url;
                }

                // Any missing piece reaches ShareDialog as an empty string.
                ShareDialog shareDialog = new ShareDialog(WebActivity.this,
                        shareTitle, shareDescription, shareImgUrl, shareContentUrl);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void loginresult(String message) {
            // Hands the page's string back to the caller under the extra "loginstr" with
            // RESULT_OK. This pairs with the startActivity overload that takes a request code.
            Intent intent = new Intent();
            intent.putExtra("loginstr", message);
            WebActivity.this.setResult(RESULT_OK, intent);
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void gotoXYWYLoginWithResult() {
            // Request code 10000 makes onActivityResult call reloadPage when the login screen
            // returns.
            AppLinkRouter.openLoginForResult(WebActivity.this, 10000);
        }

        @JavascriptInterface
        public void gotoXYWYHome() {
            MainActivity.startActivity(WebActivity.this, 0);
        }

        @JavascriptInterface
        public void gotoXYWYLogin() {
            AppLinkRouter.openLoginPage(WebActivity.this,
                    "navigator_activity_booking");
        }


        @JavascriptInterface
        public void wechatPlay(String type, String quesId) {
            // Taps that isRapidClick reports as too quick are dropped, so one tap sends at most
            // one order request.
            if (ClickThrottle.isRapidClick()) {
                return;
            }

            Context mContext = WebActivity.this;
            // 首先判断手机是否连接网络
            if (CookieHelper.isNetworkAvailable(mContext)) {

                // 创建微信API实例
                wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");

                // A single response handler is created once and reused for every later payment.
                if (wxPayCallback == null) {
                    wxPayCallback = new WxPayResponseHandler();
                }
                // Mapping: DHYS gives "xywy_app_tel", JTYS "xywy_app_fd", WZYY "xywy_app_qi",
                // WZYYCF "xywy_app_service" and ZXSY "xywy_app_assistant". Each branch records its
                // pay type in PayResultHolder before requesting the order. Any other type sends
                // nothing.
                if (type.equals(DHYS)) {
                    PayResultHolder.setPayResult(WXPayEntryActivity.PAY_TYPE_DHYS);
                    XywyApiRequests.createWechatPay("xywy_app_tel",
                            quesId, wxPayCallback, TAG);
                } else if (type.equals(JTYS)) {
                    PayResultHolder.setPayResult(WXPayEntryActivity.PAY_TYPE_JTYS);
                    XywyApiRequests.createWechatPay("xywy_app_fd",
                            quesId, wxPayCallback, TAG);
                } else if (type.equals(WZYY)) {
                    PayResultHolder.setPayResult(WXPayEntryActivity.PAY_TYPE_WZYY);
                    XywyApiRequests.createWechatPay("xywy_app_qi",
                            quesId, wxPayCallback, TAG);
                } else if (type.equals(WZYYCF)) {
                    PayResultHolder.setPayResult(WXPayEntryActivity.PAY_TYPE_WZYYCF);
                    XywyApiRequests.createWechatPay(
                            "xywy_app_service", quesId,
                            wxPayCallback, TAG);
                } else if (type.equals(ZXSY)) {
                    PayResultHolder.setPayResult(WXPayEntryActivity.PAY_TYPE_ZXSY);
                    XywyApiRequests.createWechatPay(
                            "xywy_app_assistant", quesId,
                            wxPayCallback, TAG);
                }
            } else {
                // The same toast is shown by alipay when there is no network.
                Toast.makeText(getApplicationContext(), "亲，请检查您的手机是否联网", Toast.LENGTH_SHORT)
                        .show();
            }
        }

        @JavascriptInterface
        public void alipay(String type, String quesId, String preUrl) {
            if (ClickThrottle.isRapidClick()) {
                return;
            }

            // 首先判断手机是否连接网络
            if (CookieHelper.isNetworkAvailable(WebActivity.this)) {

                String orderType;
                // Only DHYS maps to the tel order type. Every other type, including WZYY and ZXSY,
                // is requested as "xywy_app_fd".
                if (type.equals(DHYS)) {
                    orderType = "xywy_app_tel";
                } else {
                    orderType = "xywy_app_fd";
                }

                // Unlike wechatPlay, this path sets no pendingPayUrl, so no page is loaded after
                // an Alipay payment.
                PayResult2.PayResultCallback callback = new PayResult2.PayResultCallback(WebActivity.this, 0);

                AlipayManager mgr = new AlipayManager(callback, WebActivity.this);
                mgr.requestPayment(orderType, quesId);

            } else {
                Toast.makeText(getApplicationContext(), "亲，请检查您的手机是否联网", Toast.LENGTH_SHORT)
                        .show();
            }

        }

        @JavascriptInterface
        public String getAppVersion() {
            // Reads the version name of the installed package at call time.
            return AppInfoUtil.getVersionName(WebActivity.this);
        }
    }

    @Override
    public void setStatistical() {
    }

    /**
     * Handles the server reply to createWechatPay. On a valid reply it checks that WeChat is
     * installed and that its API level is high enough, then sends a PayReq built from the returned
     * order. On a rejected reply it drops pendingPayUrl, so a later success broadcast loads
     * nothing.
     */
    private class WxPayResponseHandler implements ResponseCallback {

        @Override
        public void onResponse(BaseData responseData) {
            if (responseData == null) {
                // A null reply returns at once and leaves pendingPayUrl as it was.
                return;
            }

            if (RequestBuilder.checkResponse(WebActivity.this, responseData, false)) {

                    // 首先检测微信是否已经安装
                    boolean isWXAppInstalled = wxApi.isWXAppInstalled();
                    if (!isWXAppInstalled) {
                        Toast.makeText(getApplicationContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                    } else {

                        // 检测当前微信安装版本是否支持支付功能（570425345为支持支付的最低版本）
                        int wxSdkVersion = wxApi.getWXAppSupportAPI();
                        boolean isSupportPayAPI = wxSdkVersion >= 570425345;

                        // 判断是否支持微信支付功能
                        if (!isSupportPayAPI) {
                            Toast.makeText(getApplicationContext(), "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
                        } else {

                            // Each PayReq field is copied from the server's order. The timestamp
                            // is turned into a String because PayReq.timeStamp is a String.
                            PayReqModel model = ((PayReqResultModel) responseData.getData()).getData();

                            payReq = new PayReq();
                            payReq.appId = model.getAppid();
                            payReq.partnerId = model.getPartnerid();
                            payReq.prepayId = model.getPrepayid();
                            payReq.nonceStr = model.getNoncestr();
                            payReq.timeStamp = String.valueOf(model.getTimestamp());
                            payReq.packageValue = model.getPackageX();
                            payReq.sign = model.getSign();
                            // The app is registered right before sendReq, on the same instance
                            // that sends the request.
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                            wxApi.sendReq(payReq);
                        }
                    }
            } else {
                pendingPayUrl = null;
                // Intermediate responses clear the pending URL but show no toast. Only a final
                // failure shows one.
                if (!responseData.isIntermediate()) {
                    Toast.makeText(getApplicationContext(), "支付请求失败，请重新再试",
                            Toast.LENGTH_SHORT).show();
                }

            }

        }
    }


    /**
     * uploadMessage holds a pending request from the older openFileChooser callbacks.
     * uploadMessageAboveL holds one from onShowFileChooser. Each is answered exactly once, then
     * set to null.
     */
    ValueCallback<Uri> uploadMessage;
    ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code of the chooser activity that onActivityResult matches.
     */
    private final static int FILECHOOSER_RESULTCODE_4_2 = 10011;
    /**
     * Path the camera intent was told to write to. onActivityResult reads it when the result
     * carries no data Uri.
     */
    private String cameraFilePath = null;

    /**
     * Re-syncs cookies for the current URL, then loads that URL again with loadUrl. Offline, it
     * hides the WebView and shows the failure panel instead.
     */
    final void reloadPage() {
        if (CookieHelper.isNetworkAvailable(WebActivity.this)) {

            String rul = fragmentWebview.getUrl();

            synCookies(fragmentWebview, WebActivity.this, rul);
            fragmentWebview.loadUrl(rul);
        } else {
            ToastUtils.showShortRes(WebActivity.this, R.string.request_error_no_net);
            fragmentWebview.setVisibility(View.INVISIBLE);
            showLoadFailed();
        }
    }


    /**
     * Every launcher sets SINGLE_TOP with CLEAR_TOP. If a WebActivity is already in the task, the
     * activities above it are cleared and it receives the new URL through onNewIntent instead of a
     * new instance starting.
     */
    public static void startActivity(Context context, String url) {
        Logger.log("WebActivity", url);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, WebActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_URL, url);
        context.startActivity(intent);
    }

    /**
     * The result comes back through setResult, for example from the bridge method loginresult.
     */
    public static void startActivity(Activity activity, String url,
                                     int requestCode) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, WebActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_URL, url);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, WebActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_URL, url);
        intent.putExtra(INTENT_KEY_ACTIVITY_TITLE_NAME, title);
        context.startActivity(intent);
    }

    /**
     * A hideRefresh of true makes initViews hide the refresh bar.
     */
    public static void startActivity(Context context, String url, String title, boolean hideRefresh) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, WebActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_URL, url);
        intent.putExtra(INTENT_KEY_ACTIVITY_TITLE_NAME, title);
        intent.putExtra(INTENT_KEY_ACTIVITY_HIDEREFRESH, hideRefresh);
        context.startActivity(intent);
    }

    public static void synCookies(WebView webView, Context context, String url) {
        CookieHelper.syncCookies(webView, context, url);
    }

    /**
     * CookieSyncManager.createInstance is called before CookieManager is used. removeAllCookie
     * then removes every cookie held for the app's WebViews.
     */
    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManage = CookieManager.getInstance();
        cookieManage.removeAllCookie();
    }


    /**
     * Registered in onCreate and unregistered in onDestroy, with receiverRegistered preventing a
     * double registration or double unregistration.
     */
    WXPayBroadcastReceiver payReceiver = new WXPayBroadcastReceiver();

    private IWXAPI wxApi;
    private WxPayResponseHandler wxPayCallback;

    private String url, title;
    private boolean hideRefresh;

    /**
     * 加载该页面需要的配置
     */
    private void initIntentData() {
        // 移除系统默认注入的js接口
        fragmentWebview.removeJavascriptInterface("accessibility");
        fragmentWebview.removeJavascriptInterface("accessibilityTraversal");
        fragmentWebview.removeJavascriptInterface("searchBoxJavaBridge_");

        // A missing title extra gives null and keeps the layout's title. A missing refresh flag
        // defaults to false.
        Intent in = getIntent();
        url = in.getStringExtra(INTENT_KEY_ACTIVITY_URL);
        title = in.getStringExtra(INTENT_KEY_ACTIVITY_TITLE_NAME);
        hideRefresh = in.getBooleanExtra(INTENT_KEY_ACTIVITY_HIDEREFRESH, false);
        LoginModel loginModel = UserSession.getInstance().getLoginModel();
        String message = UserSession.getInstance().getCheckMessage();
        // 检测用户信息的合法性
        if (loginModel != null && TextUtils.isEmpty(message)) {
            // Fetches the check message only when the user is logged in and none is cached yet.
            // The path string is also the tag that onDestroy passes to logResult.
            XywyApiRequests.getUserCheckMsg(loginModel.getUserid(),
                    loginModel.getUsername(), new WebActivityCacheResponseListener(this), "user/userCheckMsg/index?");
        }
        // A page can later replace this text by calling getTitleName.
        if (!TextUtils.isEmpty(title)) {
            mTitleName.setText(title);
        }
    }

    /**
     * ButterKnife fills the fields below through WebActivity$$ViewBinder, using these ids.
     */
    @Bind(R.id.webview)
    WebView fragmentWebview;
    @Bind(R.id.ib_activity_close)
    ImageButton mClose;
    @Bind(R.id.ib_activity_back_preview)
    ImageButton mBackPrevious;
    @Bind(R.id.ib_activity_refresh)
    ImageButton refreshBtn;
    @Bind(R.id.rission)
    RelativeLayout refreshProgress;
    @Bind(R.id.tv_activity_item_name)
    TextView mTitleName;
    @Bind(R.id.rl_barbutton_refresh)
    LinearLayout refreshL;

    @Bind(R.id.failed_layout)
    LinearLayout loadFailedView;

    @Bind(R.id.reload)
    Button reload;

    @Bind(R.id.webview_p_bar)
    ProgressBar webPbar;

    /**
     * 初始化界面
     */
    private void initViews() {
        if (!hideRefresh) {
            refreshL.setVisibility(View.VISIBLE);
        } else {
            refreshL.setVisibility(View.INVISIBLE);
        }
        // The close button stays hidden until WebDownloadListener hands a download to another app.
        mClose.setVisibility(View.GONE);
        mClose.setOnClickListener(this);
        mBackPrevious.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);

        reload.setText("点击刷新");
        // Hides the failure panel and reloads through the WebView itself. Unlike the refresh
        // button's reloadPage, it does not re-sync cookies or check the network.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFailedView.setVisibility(View.GONE);
                fragmentWebview.reload();
            }
        });
        Drawable drawable = getResources().getDrawable(R.drawable.progress_horizontal);
        webPbar.setProgressDrawable(drawable);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebSettings() {
        WebSettings webSettings = fragmentWebview.getSettings();

        // setMixedContentMode exists only from Lollipop (API 21), so older devices keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        fragmentWebview.setDownloadListener(new WebDownloadListener(WebActivity.this));
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        // LOAD_NO_CACHE makes every page and resource load go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDatabaseEnabled(true); // 允许本地存储
        String dir = WebActivity.this.getFilesDir().getPath(); // 获取本地存储路径
        // Geolocation permission data is kept under the app's private files directory.
        webSettings.setGeolocationDatabasePath(dir);

        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pages reach the bridge under this name, for example xywyapp.getAppVersion().
        fragmentWebview.addJavascriptInterface(new WebXywyApp(), "xywyapp");

    }

    /**
     * 初始化WebViewClient回调接口，处理跳转事件
     */
    private void initWebViewClient() {
        WebActivityWebViewClient mClient = new WebActivityWebViewClient(WebActivity.this);
        fragmentWebview.setWebViewClient(mClient);
        // Appends the app marker and the version to the default agent. For example,
        // "...Safari/537.36" becomes "...Safari/537.36/XYWY/ANDROID/<versionName>".
        String userAgent = fragmentWebview.getSettings().getUserAgentString();
        fragmentWebview.getSettings().setUserAgentString(
                userAgent + WEBVIEW_USER_AGENT + AppInfoUtil.getVersionName(this));
    }


    public final static String WEBVIEW_USER_AGENT = "/XYWY/ANDROID/";

    /**
     * Receives message 0 1.5 seconds after progress first reaches 100.
     */
    private Handler handler = new WebActivityFlagResetHandler(this);


    /**
     * 初始化WebChromeClient回调接口，处理文件上传来的请求
     */
    @SuppressLint("JavascriptInterface")
    private void initWebChromeClient() {

        fragmentWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                          Message resultMsg) {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Answers the prompt directly: the origin is allowed (true) and the decision is
                // not retained (false).
                callback.invoke(origin, true, false);

                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Example sequence: progress 10 starts the 0-to-80 animation and sets
                // progressStarted. Progress 50 then does nothing. Progress 100 shows the refresh
                // button, schedules the handler message, sets the bar to 100 and fades it out.
                // Later callbacks are ignored while both flags stay true.
                if (newProgress >= 100 && refreshBtn != null && !refreshBtnShown) {
                    refreshBtn.setVisibility(View.VISIBLE);
                    refreshBtnShown = true;

                    handler.sendEmptyMessageDelayed(0, 1500);
                    webPbar.setProgress(newProgress);
                    fadeOutProgress(webPbar.getProgress());
                } else if (!progressStarted) {
                    startProgressAnimation();
                }
            }

            // 以下openFileChooser为系统隐藏的回调，不能加@Override

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                // Each overload matches a signature that some older WebView versions call. All
                // three lead to the same chooser flow.
                setUploadCallback(uploadMsg);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                setUploadCallback(uploadMsg);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                setUploadCallback(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A request still pending is answered with null before it is replaced, so the
                // earlier page request completes.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                }
                uploadMessageAboveL = filePathCallback;

                String[] per = {Manifest.permission.CAMERA};
                // Without camera permission, the chooser opens later, in
                // onRequestPermissionsResult under code 10000. With the permission, it opens now.
                if (!PermissionHelper.hasPermissions(WebActivity.this, per)) {
                    PermissionHelper.getInstance().requestPermissions(WebActivity.this, per, 10000);
                } else {
                    Intent content = createCameraIntent();
                    launchFileChooser(content);
                }

                Log.i("XXXWebActivity", "return  ture ????");
                // Returning true tells the WebView that the app owns the chooser and will call
                // filePathCallback itself.
                return true;

            }
        });

        // Addresses starting with either store-list prefix are not loaded here. Every other URL is
        // loaded once both clients are set.
        if (!url.startsWith("http://3g.shop.medsite.example/store/list.htm?") && !url.startsWith("http://3gtest.shop.medsite.example/store/list.htm?")) {
            fragmentWebview.loadUrl(url);
        }

    }

    /**
     * 创建拍照的Intent，照片保存到DCIM/Camera目录下
     *
     * @return 拍照的Intent
     */
    private Intent createCameraIntent() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to DCIM/Camera, created by mkdirs if absent, as
        // "<currentTimeMillis>.jpg".
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        System.out.println("externalDataDir:" + externalDataDir);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator +
                "Camera");
        cameraDataDir.mkdirs();
        // Each call overwrites cameraFilePath, so only the latest request's photo is looked for
        // later.
        cameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        System.out.println("mcamerafilepath:" + cameraFilePath);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(cameraFilePath)));
        return intentCamera;
    }


    private boolean launchFileChooser(Intent intentCamera) {
        Intent intentGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentGallery.addCategory(Intent.CATEGORY_OPENABLE);
        intentGallery.setType("image/*");
        Intent[] intentArray;
        if (intentCamera != null) {
            intentArray = new Intent[]{intentCamera};
        } else {
            intentArray = new Intent[]{};
        }

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intentGallery);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        startActivityForResult(chooser, FILECHOOSER_RESULTCODE_4_2);
        return true;
    }

    /**
     * The older callback path launches the camera and gallery chooser at once, without the camera
     * permission check done in onShowFileChooser.
     */
    private void setUploadCallback(ValueCallback uploadMsg) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = uploadMsg;
        Intent content = createCameraIntent();
        launchFileChooser(content);
    }

    /**
     * 处理图片选择/拍照的结果，以及登录页返回后的刷新。
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case FILECHOOSER_RESULTCODE_4_2:
                if (resultCode == RESULT_OK) {
                    Uri[] results = null;
                    Uri resultSingle = null;
                    // A data Uri means the user picked from the gallery. It is resolved to a file
                    // path through the MediaStore DATA column, and the page receives a file Uri.
                    if (intent != null && intent.getData() != null) {
                        Cursor cursor = null;
                        Uri uri = null;
                        try {
                            uri = intent.getData();
                            String[] proj = {MediaStore.Images.Media.DATA};
                            cursor = getContentResolver().query(uri, proj,
                                    null, null, null);
                            cursor.moveToFirst();
                            String filePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                            cursor.close();
                            uri = Uri.fromFile(new File(filePath));
                            resultSingle = uri;
                            results = new Uri[]{uri};
                        } catch (Exception excep) {
                            excep.printStackTrace();
                            // A failure during the query leaves uri holding the intent's original
                            // Uri, so the page receives that Uri instead.
                            results = new Uri[]{uri};
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        // No data Uri means a camera capture. The photo at cameraFilePath is
                        // compressed. If compressImage yields nothing or the file does not exist,
                        // results stays null.
                        if (cameraFilePath != null) {
                            File file = ImageCompressUtil.compressImage(this, cameraFilePath, COMPRESS_MIN_WIDTH, COMPRESS_MIN_HEIGHT, IMAGE_COMPRESS_SIZE_DEFAULT);

                            if (file != null && file.exists()) {
                                Uri pictureUri = Uri.fromFile(file);
                                resultSingle = pictureUri;
                                results = new Uri[]{pictureUri};
                            }

                        }
                    }

                    // The array callback takes precedence. The single-Uri callback gets
                    // resultSingle, or else the first array element. Each callback is cleared
                    // after use so the next chooser starts fresh.
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(results);
                        uploadMessageAboveL = null;
                    } else if (uploadMessage != null) {
                        if (resultSingle != null) {
                            uploadMessage.onReceiveValue(resultSingle);
                        } else if (results != null && results.length > 0) {
                            uploadMessage.onReceiveValue(results[0]);
                        }
                        uploadMessage = null;
                    }
                    break;
                } else {
                    // On cancel or failure, both pending callbacks receive null, so the page can
                    // open the chooser again.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                    return;
                }

            // Matches the login-for-result request. The page reloads whatever result code comes
            // back.
            case 10000:
                reloadPage();

                break;
        }
    }

    /**
     * web的反回的 按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed here: it goes back in page history or leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {// 如果按下的是返回键
            goBackOrFinish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_activity_close:
                KeyboardUtils.hideActivityKeyboard(this);
                finish(); // 关闭当前页面
                break;
            case R.id.ib_activity_back_preview:
                goBackOrFinish();
                break;
            case R.id.ib_activity_refresh:
                reloadPage();
                break;
        }
    }

    /**
     * Set by the three-argument wechatPlay and consumed by WXPayBroadcastReceiver.
     */
    private String pendingPayUrl;

    private PayReq payReq;

    boolean pageLoaded = false;

    /**
     * With no page history and this as the only activity (currentActivitySize() is 1),
     * MainActivity opens at index 0 before finishing, so back lands on home. The method always
     * returns true.
     */
    private boolean goBackOrFinish() {
        if (fragmentWebview.canGoBack()) {
            fragmentWebview.goBack();
            return true;
        } else {
            if (BaseActivity.currentActivitySize() == 1) {
                MainActivity.startActivity(WebActivity.this, 0);
            }
            finish();
        }
        return true;
    }

    /**
     * Guards registerReceiver and unregisterReceiver, so each runs at most once per instance.
     */
    private boolean receiverRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_webview);
        // The views must be bound before the init methods run, since every one of them touches a
        // bound field.
        ButterKnife.bind(this);

        // Order matters here. initIntentData sets url, which initWebChromeClient loads.
        // initWebSettings registers the bridge, and cookies are synced, before that first load.
        initIntentData();
        initViews();
        // 初始化WebView的各项设置
        initWebSettings();
        synCookies(fragmentWebview, WebActivity.this, ".medsite.example");
        // 初始化WebViewClient
        initWebViewClient();
        // 初始化WebChromeClient
        initWebChromeClient();

        // 注册支付完成广播
        if (!receiverRegistered) {// 未注册时再为其注册
            receiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_PAY_SUCCESS");
            intentFilter.addAction("ACTION_PAY_FAIL");
            registerReceiver(payReceiver, intentFilter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The url field keeps the address from onCreate. Only the WebView moves to the new one,
        // and the history clear after one second leaves the new page as the sole entry.
        String url = intent.getStringExtra(INTENT_KEY_ACTIVITY_URL);
        Logger.log("WebActivity-onNewIntent", url);
        fragmentWebview.loadUrl(url);
        fragmentWebview.postDelayed(new WebActivityClearHistoryTask(this), 1000);
    }

    private boolean reloadOnResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        // An empty URL means nothing has loaded yet, so there is nothing to sync or reload.
        if (!TextUtils.isEmpty(fragmentWebview.getUrl())) {
            synCookies(fragmentWebview, WebActivity.this, fragmentWebview.getUrl());
            if (reloadOnResume) {
                // Set only by goWZYYLogin. It is reset after a single reload.
                fragmentWebview.reload();
                reloadOnResume = false;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before destroy, and the field is nulled so no
        // later callback can use it.
        if (null != fragmentWebview) {
            ViewParent parent = fragmentWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(fragmentWebview);
            }

            fragmentWebview.removeAllViews();
            fragmentWebview.setWebViewClient(null);
            fragmentWebview.destroy();
            fragmentWebview = null;
        }
        // Runs after the WebView teardown. It nulls every bound field, including fragmentWebview,
        // which is already null.
        ButterKnife.unbind(this);

        // 注销支付完成广播
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(payReceiver);
        }

        // Called with the same tags the requests in initIntentData and wechatPlay used.
        XywyApiRequests.logResult("user/userCheckMsg/index?");
        XywyApiRequests.logResult(TAG);

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int permReqCode, String[] per,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(permReqCode, per, grantResults);
        // An empty grantResults, which happens when the request is interrupted, does nothing here.
        // Code 10000 is the camera request from onShowFileChooser: a grant opens the chooser, and
        // a denial goes to showExplainDialog.
        if (grantResults.length > 0) {
            if (permReqCode == 10000) {
                // 用户选择了同意授权
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent content = createCameraIntent();
                    launchFileChooser(content);
                } else {
                    showExplainDialog(WebActivity.this, per[0], "如果用户不同意授权拍摄照片和录制视频权限，则无法通过app向医生发送任何病情文件和病情图片，无法完成正常的问诊。如果拒绝授权，当前操作会终止，但不影响浏览功能。");
                }
            }
            // For code 10001, a denial loads the url from the launching Intent.
            if (permReqCode == 10001 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                fragmentWebview.loadUrl(url);
            }
        }
    }

    /**
     * 解释要权限如何设置，还有跳转到app的设置
     */
    public void showExplainDialog(Activity mContext, String per, String msg) {
        // 是否提示过了,true是说明用户没选择了禁止，仅仅是取消了，false则说明用户选择了禁止创建，或者是点击了已经禁止
        boolean requestPer = ActivityCompat.shouldShowRequestPermissionRationale(mContext, per);
        LogUtils.log("" + requestPer);
        // When no rationale should be shown, no dialog appears. The pending array callback is
        // answered with null, so the page is not left waiting.
        if (!requestPer) {
            // 拒绝后，点击不在显示
            LogUtils.log("拒绝后，点击不在显示");
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        } else {
            // 点击了取消，再次提醒，说明需要给予权限
            LogUtils.log("仅仅是点击了禁止，可以向用户解释需要权限的原因");
            // Otherwise a dialog explains the need for the permission, offering settings ("去设置")
            // or cancel ("取消").
            DialogFactory.showPolicyDialog(mContext, "", "\n" + msg,
                    "去设置", "取消", false, new WebActivityUploadDialogListener(this, mContext));
        }
    }

    @SuppressLint("InlinedApi")
    public void toSelfSetting(Activity mContext) {
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9, the app's own details page in system settings is opened. The else branch
        // uses the older settings activity with the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            mIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setClassName("com.android.settings",
                    "com.android.setting.InstalledAppDetails");
            mIntent.putExtra("com.android.settings.ApplicationPkgName",
                    mContext.getPackageName());
        }
        mContext.startActivity(mIntent);
    }

    /**
     * 更新progress进度条
     */
    static final int UPDATE_DURATION = 400;

    private void startProgressAnimation() {
        progressStarted = true;
        // Stage one moves 0 to 20, then stage two moves 20 to 80, about 1.6 seconds in all with
        // deceleration. The bar then waits at 80 until onProgressChanged reports 100.
        ObjectAnimator animator = ObjectAnimator.ofInt(webPbar, "progress", 0,
                20);
        animator.setDuration(UPDATE_DURATION * 2);

        ObjectAnimator animator1 = ObjectAnimator.ofInt(webPbar, "progress",
                20, 80);
        animator1.setDuration(UPDATE_DURATION * 2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).after(animator);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * 页面加载失败时调用的方法
     */
    final void showLoadFailed() {

        TextView msgTV = ((TextView) loadFailedView.findViewById(R.id.tv_check));
        ImageView ivCircle = ((ImageView) loadFailedView.findViewById(R.id.iv_for_loadfailed));

        // The network check picks the icon and message. The web-failure pair is shown when a
        // network exists, the no-network pair when it does not.
        if (CookieHelper.isNetworkAvailable(WebActivity.this)) {
            ivCircle.setBackgroundResource(R.drawable.icon_faild_web);
            msgTV.setText(R.string.failed_message_failed_to_loading);
        } else {
            ivCircle.setBackgroundResource(R.drawable.icon_faild_netwok);
            msgTV.setText(R.string.request_error_no_net);
        }
        loadFailedView.setVisibility(View.VISIBLE);
    }

    private void fadeOutProgress(int mProgress) {
        float mAlpha = 0.0F;
        // Fades alpha from 1 to 0 over 1.5 seconds. The update and end listeners receive this
        // activity, and the update listener also receives the progress value passed in, 100 when
        // called from onProgressChanged.
        final ObjectAnimator pbAnimator = ObjectAnimator.ofFloat(webPbar, "alpha", 1f, mAlpha);
        pbAnimator.setDuration(1500);
        pbAnimator.setInterpolator(new DecelerateInterpolator());
        final int alphaProgress = mProgress;
        pbAnimator
                .addUpdateListener(new WebActivityProgressUpdateListener(this, alphaProgress));
        pbAnimator.addListener(new WebActivityProgressEndListener(this));
        pbAnimator.start();
    }

    /**
     * 下载链接交给系统打开，并显示关闭按钮
     */
    public class WebDownloadListener implements DownloadListener {
        private Context context;

        public WebDownloadListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            // The download URL goes to ACTION_VIEW so another app opens it. The close button
            // hidden in initViews is then revealed.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
            mClose.setVisibility(View.VISIBLE);
        }
    }

}
