/*
 * Forwards WebView page events to a WebViewHelper. A page start shows the helper's loading dialog,
 * and a finish or load error dismisses it; each event is then passed to the helper's listener if
 * one is set. URL override decisions are left to the listener, and without one the method returns
 * false, so the WebView loads the URL itself.
 */
package com.caldenex.askxywy.domain.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CallbackWebViewClient extends WebViewClient {
    /**
     * The helper's fields are read on every callback, so calls to setListener or setLoadingDialog
     * after this client is installed apply to the next event.
     */
    final WebViewHelper helper;

    CallbackWebViewClient(WebViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (helper.loadingDialog != null) {
            helper.loadingDialog.dismiss();
        }
        if (helper.listener != null) {
            helper.listener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (helper.loadingDialog != null) {
            helper.loadingDialog.show();
        }
        if (helper.listener != null) {
            helper.listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (helper.loadingDialog != null) {
            helper.loadingDialog.dismiss();
        }
        if (helper.listener != null) {
            helper.listener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (helper.listener != null) {
            return helper.listener.shouldOverrideUrlLoading(view, url);
        } else {
            return false;
        }
    }
}
