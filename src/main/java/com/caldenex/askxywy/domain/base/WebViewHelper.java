package com.caldenex.askxywy.domain.base;

import com.caldenex.askxywy.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldenex.askxywy.util.AppInfoUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.widget.WebXywyAppForMainHome;

public class WebViewHelper {
    private Activity activity;
    WebViewListener listener;
    Dialog loadingDialog;
    private WebChromeClient chromeClient;
    private Context context;
    private String url;
    private WebView webView;
    private WebSettings settings;
    private WebViewClient viewClient;

    public void init(Context paramContext, Activity paramActivity, WebView paramWebView) {
        this.context = paramContext;
        this.activity = paramActivity;
        this.webView = paramWebView;
        this.webView.removeJavascriptInterface("accessibility");
        this.webView.removeJavascriptInterface("accessibilityTraversal");
        this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        this.settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setDatabaseEnabled(true);
        String path = context.getApplicationContext().getDir("database", 0).getPath();
        settings.setGeolocationDatabasePath(path);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        this.webView.addJavascriptInterface(new WebXywyAppForMainHome(paramActivity), "xywyapp");
        if (this.chromeClient == null) {
            this.chromeClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView paramAnonymousWebView, int paramAnonymousInt) {
                    super.onProgressChanged(paramAnonymousWebView, paramAnonymousInt);
                    if (listener != null) {
                        listener.onProgressChanged(paramAnonymousInt);
                    }
                }
            };
        }
        this.webView.setWebChromeClient(this.chromeClient);
        if (this.viewClient == null) {
            this.viewClient = new CallbackWebViewClient(this);
        }

        this.webView.setWebViewClient(this.viewClient);
        // append the app marker to the default user agent
        String str = this.webView.getSettings().getUserAgentString();
        this.webView.getSettings().setUserAgentString(str + "/XYWY/ANDROID/" + AppInfoUtil.getVersionName(paramActivity.getApplicationContext()));
    }

    public void goBack() {
        this.webView.goBack();
    }

    public void setListener(WebViewListener paramWebViewListener) {
        this.listener = paramWebViewListener;
    }

    public void loadUrl(String paramString) {
        this.url = paramString;
        if (CookieHelper.isNetworkAvailable(activity)) {
            this.webView.loadUrl(paramString);
            this.webView.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShortRes(activity, R.string.network_error);
            this.webView.setVisibility(View.INVISIBLE);
        }
    }

    public void reload() {
        if ((this.url != null) && (this.url.length() > 0)) {
            syncCookies(this.context, this.url);
            this.webView.loadUrl(this.url);
        }
    }

    public boolean canGoBack() {
        return this.webView.canGoBack();
    }

    public void syncCookies(Context paramContext, String paramString) {
        CookieHelper.syncCookies(this.webView, paramContext, paramString);
    }

    public void setLoadingDialog(Dialog paramDialog) {
        this.loadingDialog = paramDialog;
    }

    public static class WebViewListener {
        void onProgressChanged(int paramInt) {
        }

        void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        }

        void onPageFinished(WebView paramWebView, String paramString) {
        }

        void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
            throw null;
        }

        boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
            return false;
        }
    }
}
