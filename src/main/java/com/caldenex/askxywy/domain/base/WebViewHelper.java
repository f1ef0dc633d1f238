/*
 * Configures a WebView and tracks its current URL, loading dialog and listener; init must run
 * before any other method. init enables JavaScript, DOM storage, databases and geolocation,
 * registers the "xywyapp" JavaScript bridge, installs clients that report progress and page events
 * to the listener, and appends an app marker to the user agent. loadUrl loads only when the
 * network is available, and otherwise hides the WebView and shows a toast. reload calls
 * syncCookies and then loads the last URL again.
 */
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
    /**
     * Package-private so CallbackWebViewClient can read it on each event; when it is null, events
     * only drive the loading dialog.
     */
    WebViewListener listener;
    Dialog loadingDialog;
    private WebChromeClient chromeClient;
    private Context context;
    private String url;
    private WebView webView;
    private WebSettings settings;
    private WebViewClient viewClient;

    public void init(Context context, Activity activity, WebView webView) {
        this.context = context;
        this.activity = activity;
        this.webView = webView;
        // These named interfaces are removed before the app's own bridge is added, so page scripts
        // cannot call them.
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
        String path = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(path);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        this.webView.addJavascriptInterface(new WebXywyAppForMainHome(activity), "xywyapp");
        // Both clients are built once per helper and reused when init runs again; the chrome
        // client reads listener at each progress event, so a later setListener still takes effect.
        if (this.chromeClient == null) {
            this.chromeClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (listener != null) {
                        listener.onProgressChanged(newProgress);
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
        String userAgent = this.webView.getSettings().getUserAgentString();
        // A default user agent UA becomes UA/XYWY/ANDROID/ followed by the app's version name.
        this.webView.getSettings().setUserAgentString(userAgent + "/XYWY/ANDROID/" + AppInfoUtil.getVersionName(activity.getApplicationContext()));
    }

    public void goBack() {
        this.webView.goBack();
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void loadUrl(String url) {
        this.url = url;
        // When offline, the WebView is set to INVISIBLE, keeping its layout space; only a later
        // successful loadUrl makes it visible again, since reload does not change visibility.
        if (CookieHelper.isNetworkAvailable(activity)) {
            this.webView.loadUrl(url);
            this.webView.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShortRes(activity, R.string.network_error);
            this.webView.setVisibility(View.INVISIBLE);
        }
    }

    public void reload() {
        // With a null or empty URL, including before any loadUrl call, reload does nothing;
        // otherwise cookies are synced before the page is loaded.
        if ((this.url != null) && (this.url.length() > 0)) {
            syncCookies(this.context, this.url);
            this.webView.loadUrl(this.url);
        }
    }

    public boolean canGoBack() {
        return this.webView.canGoBack();
    }

    public void syncCookies(Context context, String url) {
        CookieHelper.syncCookies(this.webView, context, url);
    }

    public void setLoadingDialog(Dialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * Base listener with package-private hooks that CallbackWebViewClient and the chrome client
     * call; shouldOverrideUrlLoading returns false unless overridden, so the WebView handles
     * navigation itself.
     */
    public static class WebViewListener {
        void onProgressChanged(int newProgress) {
        }

        void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        void onPageFinished(WebView view, String url) {
        }

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            throw null;
        }

        boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }
}
