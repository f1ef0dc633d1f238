/*
 * Shows the medicine shopping cart as a web page through BaseWebFragment's hooks: the layout, the
 * web view found in initView, a fixed cart URL, the page name, a full-screen loading dialog and an
 * error listener. On a load error the listener hides the web view and shows a short toast.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseWebFragment;
import com.caldenex.askxywy.domain.base.WebViewHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.ToastUtils;

public class MineMedicineShoppingCarFragment extends BaseWebFragment {
    private WebView webView;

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
        return new CarWebViewClient();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public String getPageName() {
        return "p_my_mydrug_drugcar";
    }



    @Override
    public String getUrl() {
        return "http://shop.example/index.php?s=Shop/shop_cart&fromurl=demo_app";
    }

    @Override
    public int getLayoutId() {
        return R.layout.baseweb_activity;
    }

    public class CarWebViewClient extends WebViewHelper.WebViewListener {
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This acts on the fragment's webView field, so initView must have run first.
            webView.setVisibility(View.GONE);
            ToastUtils.showShortRes(getActivity(), R.string.load_error);
        }
    }

}
