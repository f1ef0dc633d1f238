/*
 * Drives the DrugFragment WebView's loading indicator and decides where each link opens. Page
 * start swaps the refresh button for a progress view, and page finish swaps them back. A load
 * error hides the WebView and shows a toast.
 */
package com.caldenex.askxywy.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.util.UrlValidator;
import com.caldenex.askxywy.web.AppLinkRouter;

class DrugWebViewClient extends WebViewClient {
    final DrugFragment fragment;

    DrugWebViewClient(DrugFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.fragment.refreshBtn.setVisibility(View.VISIBLE);
        this.fragment.refreshProgress.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A load of about:blank leaves the button and the progress view as they are.
        if(!"about:blank".equals(url)) {
            this.fragment.refreshBtn.setVisibility(View.GONE);
            this.fragment.refreshProgress.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.fragment.fragmentWebview.setVisibility(View.GONE);
        ToastUtils.showShortRes(this.fragment.getActivity(), R.string.web_view_loading_fail);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // mailto:, geo: and tel: links are handed to another app through an ACTION_VIEW intent and
        // never load here.
        if(!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:")) {
            // user center and login pages load inside this WebView
            if(url.startsWith("http://m.healthsite.example/user/index") | url.startsWith("http://m.healthsite.example/index/login")) {
                return false;
            } else if(!UrlValidator.isHttpUrl(url)) {
                return true;
            } else {
                // An http link equal to fragment.url loads in place. Any other is opened by
                // AppLinkRouter with the fragment's tabIndex, and returning true keeps this
                // WebView on its current page.
                if(!this.fragment.url.equals(url)) {
                    AppLinkRouter.openWebPage(this.fragment.getActivity(), url, this.fragment.tabIndex);
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.fragment.getActivity().startActivity(intent);
            return true;
        }
    }
}
