/*
 * Controls a fragment's WebView. Page start swaps the refresh button for a progress indicator,
 * page finish swaps them back, and a load error removes the WebView and shows a toast.
 * shouldOverrideUrlLoading keeps login, registration, circle pages and the current URL in this
 * WebView and sends mail, map and phone links to other apps. Any other http link opens as a new
 * page.
 */
package com.caldenex.askxywy.domain.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.util.UrlValidator;
import com.caldenex.askxywy.web.AppLinkRouter;

class WebFragmentWebViewClient extends WebViewClient {
    final WebFragment fragment;

    WebFragmentWebViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.refreshBtn.setVisibility(View.VISIBLE);
        fragment.refreshProgress.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // about:blank skips the swap, so a blank load leaves the refresh button showing.
        if (!"about:blank".equals(url)) {
            fragment.refreshBtn.setVisibility(View.GONE);
            fragment.refreshProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // GONE takes the WebView out of the layout rather than just hiding it.
        fragment.fragmentWebview.setVisibility(View.GONE);
        ToastUtils.showShortRes(fragment.getActivity(), R.string.webview_open_error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final String uriMail = "mailto:";
        final String uriGeo = "geo:";
        final String uriTel = "tel:";
        if (url.startsWith(uriMail) || url.startsWith(uriGeo) || url.startsWith(uriTel)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                fragment.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no app handles the link, only the stack trace is printed; the link is still
                // consumed.
                e.printStackTrace();
            }
            return true;
        }
        // 登录相关页面，交给 WebView 自行加载
        final String login = "http://mobile.portal.example/user/index";
        final String reg = "http://mobile.portal.example/index/login";
        // The non-short-circuit | evaluates both prefix checks; the result is the same as with ||.
        final boolean contain = (url.startsWith(login) | url.startsWith(reg));
        if (contain) {
            return false;
        }
        // 圈子首页，交给 WebView 自行加载
        final String circleIndex = ApiUrls.wapHost + "/circle/square";
        final String circleIndex_ = ApiUrls.wapHost + "/circle/index";
        if (url.startsWith(circleIndex) || url.startsWith(circleIndex_)) {
            return false;
        } else if (UrlValidator.isHttpUrl(url)) {// 过滤正常的 http 链接
            // 与当前页面地址相同时，交给 WebView 直接加载
            if (url.equals(fragment.url)) {
                return false;
            }
            // 打开一个新的 web 链接
            AppLinkRouter.openWebPage(fragment.getActivity(), url, fragment.tabIndex);
            // Other http links open as a new page with the fragment's tabIndex, and returning true
            // keeps the current WebView where it is.
            return true;
        }
        // Schemes that none of the branches above match are consumed and never load.
        return true;
    }
}
