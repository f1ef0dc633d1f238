/*
 * Base fragment that wraps each subclass layout in a shared layout with a toolbar-backed TitleBar
 * and a content container. It builds that view tree once per instance and reuses it on later
 * onCreateView calls. bindViews, initView and initListener run on each onCreateView.
 * initFragmentData and then initData run from onActivityCreated, and releaseResources runs from
 * onDestroy. The other lifecycle overrides only call the base class.
 */
package com.caldenex.uilibrary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldenex.uilibrary.R;

import com.caldenex.uilibrary.titlebar.TitleBar;

public abstract class XywySuperBaseFragment extends Fragment {

    /**
     * Not cleared in onDestroyView, which is what lets onCreateView reuse the same tree.
     */
    protected View rootView;
    /**
     * Replaced on every onCreateView, so it refers to the latest inflater.
     */
    protected LayoutInflater layoutInflater;

    protected TitleBar titleBar;

    private LinearLayout rootLayout;
    private FrameLayout containerLayout;
    private Toolbar toolbar;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base onDestroy has returned.
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        // rootView is built once per instance, so createRootView and getLayoutId run only the
        // first time. bindViews, initView and initListener run on every call, against the same
        // views.
        if (rootView == null) {
            rootView = createRootView(inflater, container);
        }
        bindViews(rootView);
        initView();
        initListener();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The log tag is "TAG" followed by the concrete subclass's simple name.
        Log.d("TAG" + getClass().getSimpleName(), "Fragment:::-->>onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Both data hooks run after onCreateView, so the views bound there already exist.
        initFragmentData();
        initData(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 初始化根布局
     *
     * @return 根布局
     */
    private View createRootView(LayoutInflater inflater, ViewGroup container) {
        // Assigns rootView directly as well as returning it.
        rootView = inflater.inflate(R.layout.fragment_base_xml, container, false);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
        containerLayout = (FrameLayout) rootView.findViewById(R.id.baseContainer);
        toolbar = (Toolbar) rootView.findViewById(R.id.common_toolbar);
        // Inflated with a null parent, so the container gives it default layout params when it is
        // added.
        View view = inflater.inflate(getLayoutId(), null);
        containerLayout.addView(view);
        // Created together with the view tree, so it is built once per instance along with it.
        titleBar = new TitleBar(getActivity(), toolbar);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void bindViews(View view);

    /**
     * 控件点击事件监听
     */
    protected abstract void initListener();

    protected abstract int getLayoutId();

    /**
     * 在{@link #onDestroy()}时调用
     */
    protected abstract void releaseResources();

    protected abstract void initView();

    protected abstract void initFragmentData();
}
