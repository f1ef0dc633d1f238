/*
 * Base fragment for screens that show one web page. Subclasses supply the layout, URL, WebView,
 * loading dialog and listener. onCreateView inflates the layout and calls initView, then
 * onViewCreated wires the WebView through a WebViewHelper and loads the URL. On each resume it
 * calls WebActivity.synCookies for a non-empty URL, and the back and reload methods forward to the
 * helper.
 */
package com.caldenex.askxywy.domain.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.caldenex.askxywy.domain.web.WebActivity;

public abstract class BaseWebFragment extends BaseFragmentBasic {
    /**
     * Set in setupWebView during onViewCreated, so canGoBack, goBackIfPossible and reloadPage may
     * only be called after the view has been created.
     */
    protected WebViewHelper webViewHelper;

    public abstract int getLayoutId();

    public abstract String getUrl();

    public abstract Dialog getLoadingDialog();

    public abstract WebView getWebView();

    public abstract WebViewHelper.WebViewListener getListener();

    protected abstract void initView(View mRootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(getLayoutId(), container, false);
        // Subclasses bind their views here; onViewCreated calls getWebView afterwards, so the
        // WebView must be available by then.
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(getUrl())) {
            WebActivity.synCookies(getWebView(), getActivity(), getUrl());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean canGoBack() {
        return webViewHelper.canGoBack();
    }

    public void goBackIfPossible() {
        if (webViewHelper.canGoBack()) {
            webViewHelper.goBack();
        }
    }

    public void reloadPage() {
        webViewHelper.reload();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupWebView(getWebView());
        webViewHelper.loadUrl(getUrl());
    }

    private void setupWebView(WebView webView) {
        // An existing helper is kept, so its chrome and view clients are reused, but init still
        // runs again against the WebView passed in.
        if (webViewHelper == null) {
            webViewHelper = new WebViewHelper();
        }
        webViewHelper.init(getContext(), getActivity(), webView);
        webViewHelper.setListener(getListener());
        webViewHelper.setLoadingDialog(getLoadingDialog());
    }
}
