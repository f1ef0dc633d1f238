package com.caldenex.askxywy.domain.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CallbackWebViewClient extends WebViewClient {
    final WebViewHelper helper;

    CallbackWebViewClient(WebViewHelper paramWebViewHelper1) {
        this.helper = paramWebViewHelper1;
    }

    @Override
    public void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
        if (helper.loadingDialog != null) {
            helper.loadingDialog.dismiss();
        }
        if (helper.listener != null) {
            helper.listener.onPageFinished(paramWebView, paramString);
        }
    }

    @Override
    public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        super.onPageStarted(paramWebView, paramString, paramBitmap);
        if (helper.loadingDialog != null) {
            helper.loadingDialog.show();
        }
        if (helper.listener != null) {
            helper.listener.onPageStarted(paramWebView, paramString, paramBitmap);
        }
    }

    @Override
    public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
        if (helper.loadingDialog != null) {
            helper.loadingDialog.dismiss();
        }
        if (helper.listener != null) {
            helper.listener.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        if (helper.listener != null) {
            return helper.listener.shouldOverrideUrlLoading(paramWebView, paramString);
        } else {
            return false;
        }
    }
}
