package com.caldenex.uilibrary.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * Hooks for SuperBaseDialogFragment. bindViews, initView and initListener run from onCreateView,
 * and initData runs from onActivityCreated.
 */
public interface FragmentInit {

    /**
     * 此处初始化数据
     * @param savedInstanceState 状态
     */
    void initData(Bundle savedInstanceState);

    /**
     * 初始化 view
     * @param rootView 根布局
     */
   void bindViews(View rootView);

    void initView();

    /**
     * 初始化监听器
     */
    void initListener();

    int getLayoutId();

    /**
     * 在onDestroy()时调用
     */
    void releaseResources();
}
