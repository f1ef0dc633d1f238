/*
 * Shows the medicine order list as a web page by filling in BaseWebFragment's hooks: the layout,
 * the web view, a fixed URL, the page name, a full-screen loading dialog and a listener. initView
 * looks up the web view that getWebView later returns, so getWebView yields null until initView
 * has run. On a load error the listener hides the web view and shows a short toast, and a nested
 * receiver reloads the list URL on a pay-success broadcast.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseWebFragment;
import com.caldenex.askxywy.domain.base.WebViewHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.ToastUtils;

public class MineMedicineOrderListFragment extends BaseWebFragment {
    private WebView webView;



    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initView(View view) {
        webView = (WebView) view.findViewById(R.id.baseweb_web_view);
    }

    @Override
    public Dialog getLoadingDialog() {
        // Each call builds a new dialog.
        return DialogFactory.createFullScreenDialog(getContext());
    }

    @Override
    public WebViewHelper.WebViewListener getListener() {
        return new OrderWebViewClient();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public String getPageName() {
        return "p_my_mydrug_myorder";
    }

    @Override
    public String getUrl() {
        return "http://orders.example/order/list?";
    }

    @Override
    public int getLayoutId() {
        return R.layout.baseweb_activity;
    }



    public class OrderWebViewClient extends WebViewHelper.WebViewListener {
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This uses the outer fragment's webView field, not the view argument.
            webView.setVisibility(View.GONE);
            ToastUtils.showShortRes(getActivity(), R.string.load_error);
        }
    }

    public class WXPayBroadcastReceiver extends BroadcastReceiver {

        MineMedicineOrderListFragment orderFragment;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action is ignored.
            if (intent.getAction().equals("ACTION_PAY_SUCCESS")) {
                orderFragment.webView.loadUrl("http://orders.example/order/list?");
            }

        }

    }

}
