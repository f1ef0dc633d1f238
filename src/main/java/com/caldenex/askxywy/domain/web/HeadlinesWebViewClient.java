/*
 * Drives the headlines WebView through each page load. onPageStarted checks the network and sets
 * isReady, which onPageFinished reads to decide whether to reveal the page or leave the failure
 * view up. onPageFinished also runs cScroll once after a first load and shows the close button
 * only when back history exists. Load errors hide the page and show the refresh button and failure
 * view, and SSL errors cancel the load. shouldOverrideUrlLoading decides per link between an
 * external app, in-place loading or dropping it.
 */
package com.caldenex.askxywy.domain.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.Logger;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.util.UrlValidator;

class HeadlinesWebViewClient extends WebViewClient {
    final HeadlinesWebActivity activity;

    HeadlinesWebViewClient(HeadlinesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // isReady is false when the network was down at page start, so the failure view shown then
        // stays visible.
        if (activity.isReady) {
            activity.fragmentWebview.setVisibility(View.VISIBLE);
            activity.loadFailedView.setVisibility(View.GONE);
        }

        // isFirstLoad is a one-shot flag, cleared before the script call, so later loads skip
        // cScroll until something sets it again, as the comment listener does.
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false;
            activity.fragmentWebview.loadUrl("javascript:cScroll()");
        }

        // The close button appears only while there is history to go back through.
        if (activity.fragmentWebview.canGoBack()) {
            activity.mClose.setVisibility(View.VISIBLE);
        } else {
            activity.mClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        boolean networkAvailable = CookieHelper.isNetworkAvailable(activity);

        if (!networkAvailable) {
            activity.loadFailedView.setVisibility(View.VISIBLE);
            activity.isReady = false;
        } else {
            // Alpha is set back to fully opaque so the bar shows at the start of every load.
            activity.webPbar.setVisibility(View.VISIBLE);
            activity.webPbar.setAlpha(1f);
            activity.isReady = true;
        }
        // A start on about:blank leaves the refresh button as it is, so an error page's button can
        // stay visible.
        if (!"about:blank".equals(url)) {
            activity.refreshBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // When the activity's WebView field is null, nothing is changed.
        if (activity.fragmentWebview != null) {
            activity.fragmentWebview.setVisibility(View.INVISIBLE);
            activity.refreshBtn.setVisibility(View.VISIBLE);
            ToastUtils.showShortRes(activity, R.string.webview_open_error);
            activity.showLoadFailed();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load on any certificate error; no branch lets it proceed.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final String uriMail = "mailto:";
        final String uriGeo = "geo:";
        final String uriTel = "tel:";
        // Mail, map and phone links, and http(s) links off the article's host (whose pages must not
        // reach the page bridge), go to an external app; the article host's links load in place.
        // Every other scheme is consumed by returning true and never loads.
        if (url.startsWith(uriMail) || url.startsWith(uriGeo) || url.startsWith(uriTel) || url.startsWith("http")
                && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(activity.newsBean.getUrl()).getHost())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app to take the link, only a log line is written; true is still returned
                // so the WebView never tries the URL itself.
                Logger.debug("HeadlinesWebActivity-shouldOverrideUrlLoading", url);
            }
            return true;
        } else if (UrlValidator.isHttpUrl(url)) {
            // Only same-host URLs accepted by UrlValidator.isHttpUrl reach here, and default
            // handling lets the WebView load them in place.
            Logger.debug("HeadlinesWebActivity-shouldOverrideUrlLoading", url);
            return super.shouldOverrideUrlLoading(view, url);
        }
        return true;
    }
}
