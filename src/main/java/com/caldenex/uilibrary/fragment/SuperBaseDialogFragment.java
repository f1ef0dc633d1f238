package com.caldenex.uilibrary.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog base. Views, initView and listeners are set up in onCreateView, and initData runs later
 * in onActivityCreated().
 */
public abstract class SuperBaseDialogFragment extends DialogFragment implements FragmentInit {
    protected View rootView;

    @Override
    public void onDestroy() {
        // Releases resources before the superclass call, while XywySuperBaseFragment releases them
        // after it.
        releaseResources();
        super.onDestroy();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container,false);
        // A fully transparent background, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindViews(rootView);
        initView();
        initListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("SuperBaseDialogFragment","DialogFragment:::-->>onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }


}
