/*
 * Gives each fragment one loading dialog, created in onCreate and shown or dismissed around a
 * request. showLoading shows it, and showLoadFailed and showContent both just dismiss it.
 * Subclasses override all three to also switch their own failure and content views.
 */
package com.caldenex.askxywy.community.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.R;

public class BaseFragment extends Fragment {
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //获取加载动画
        loadingDialog = new Dialog(getActivity(), R.style.TransDialog);
    }

    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Inflates a new dialog layout on each call and sets it to fill the dialog. It must run after
     * onCreate, because loadingDialog is null before then.
     */
    public void showLoadingDialog(){
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局

        // The dialog's own cancelling is turned off, so the back key closes it only through
        // DialogKeyListener.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.setOnKeyListener(new DialogKeyListener(this));
        loadingDialog.show();
    }

    public void showLoadFailed(){
        // loadingDialog is assigned only in onCreate, so it is null until that has run.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void showContent(){
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
