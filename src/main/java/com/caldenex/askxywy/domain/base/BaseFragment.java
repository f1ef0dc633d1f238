package com.caldenex.askxywy.domain.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.AnalyticsHelper;

/**
 * Base of the app's tab and list fragments: the loading dialog and the page name that is
 * reported to statistics while the fragment is shown.
 */
public abstract class BaseFragment extends Fragment {

    public Dialog loadingDialog;

    /**
     * Page name for statistics; subclasses set it, and an empty name reports nothing.
     */
    protected String pageName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new Dialog(getActivity(), R.style.loading_dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.startPage(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage(pageName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    /**
     * The title of the screen the fragment fills; tab fragments that keep the host's own title
     * override these.
     */
    public void setTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void setTitleRes(int titleRes) {
        if (getActivity() != null) {
            setTitle(getString(titleRes));
        }
    }

    /**
     * Shows the full-screen loading dialog; the back key closes it.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_common_layout, null);
        RelativeLayout loadingLayout = (RelativeLayout) content.findViewById(R.id.layout_control);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(loadingLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.setOnKeyListener(new FragmentBackKeyListener(this));
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
