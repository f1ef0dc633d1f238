/*
 * Runs the general web activity's WebView. onPageStarted turns on cookies, checks the network and
 * records pageLoaded, which onPageFinished uses to decide whether to reveal the page;
 * onPageFinished also shows the close button only when back history exists. Load errors hide the
 * page, show the refresh button, show a toast and show the failure view, and SSL errors cancel the
 * load. shouldOverrideUrlLoading sends mail, map and phone links to other apps and hands WeChat
 * pay URLs to the WeChat app when it is found. It lets the WebView load http(s) links and drops
 * every other scheme.
 */
package com.caldenex.askxywy.domain.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.Logger;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.util.UrlValidator;

import java.util.List;

class WebActivityWebViewClient extends WebViewClient {
    final WebActivity activity;

    WebActivityWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // pageLoaded is false when onPageStarted found no network, so the failure view it showed
        // is left in place.
        if (activity.pageLoaded) {
            activity.fragmentWebview.setVisibility(View.VISIBLE);
            activity.loadFailedView.setVisibility(View.GONE);
        }

        if (activity.fragmentWebview.canGoBack()) {
            activity.mClose.setVisibility(View.VISIBLE);
        } else {
            activity.mClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Cookies are turned on through the process-wide CookieManager before each page starts.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        super.onPageStarted(view, url, favicon);
        boolean networkAvailable = CookieHelper.isNetworkAvailable(activity);

        if (!networkAvailable) {
            activity.loadFailedView.setVisibility(View.VISIBLE);
            activity.pageLoaded = false;
        } else {
            activity.webPbar.setVisibility(View.VISIBLE);
            activity.webPbar.setAlpha(1f);
            activity.pageLoaded = true;
        }
        // A blank-page start leaves the refresh button as it was.
        if (!"about:blank".equals(url)) {
            activity.refreshBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (activity.fragmentWebview != null) {
            activity.fragmentWebview.setVisibility(View.INVISIBLE);
            activity.refreshBtn.setVisibility(View.VISIBLE);
            // The toast uses the application context rather than the activity.
            ToastUtils.showShortRes(activity.getApplicationContext(), R.string.webview_open_error);
            activity.showLoadFailed();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error stops the load; there is no proceed branch.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final String uriMail = "mailto:";
        final String uriGeo = "geo:";
        final String uriTel = "tel:";
        if (url.startsWith(uriMail) || url.startsWith(uriGeo) || url.startsWith(uriTel)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app for the link, only a log line is written; returning true keeps the
                // WebView from loading the scheme.
                Logger.debug("WebActivity-shouldOverrideUrlLoading", url);
            }
            return true;
        }
        // 微信支付
        else if (url.startsWith("weixin://wap/pay?")) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
            boolean isOk = false;
            // The SDK check comes first; if it fails, the installed package list is scanned for
            // the WeChat package name, ignoring case, as a second check.
            if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
                isOk = true;
            } else {
                PackageManager pm = activity.getPackageManager();
                List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
                if (packageInfos != null) {
                    // The loop runs to the end even after a match; isOk only ever changes from
                    // false to true.
                    for (int i = 0; i < packageInfos.size(); i++) {
                        String pn = packageInfos.get(i).packageName;
                        if (pn.equalsIgnoreCase("com.tencent.mm")) {
                            isOk = true;
                        }
                    }
                }
            }
            if (isOk) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The pay URL itself becomes the intent data, so the receiving app gets it
                // unchanged.
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                return true;
            } else {
                ToastUtils.showShortText(activity.getApplicationContext(), "未安装微信");
                // Returning false after the toast leaves the pay URL to the WebView's default
                // handling.
                return false;
            }
        } else if (UrlValidator.isHttpUrl(url)) {
            // URLs that UrlValidator.isHttpUrl accepts go to default handling, which loads them in
            // place; any scheme not matched above is consumed by the final true.
            Logger.debug("WebActivity-shouldOverrideUrlLoading", url);
            return super.shouldOverrideUrlLoading(view, url);
        }
        return true;
    }
}
