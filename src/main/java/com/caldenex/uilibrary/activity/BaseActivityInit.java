/*
 * Setup hooks an activity implements; XywySuperBaseActivity calls initView and then initListener.
 */
package com.caldenex.uilibrary.activity;

public interface BaseActivityInit {

    /**
     * 初始化绑定控件，此函数在ContentView set好之后执行
     */
   void initView();

    /**
     * 初始化监听器
     */
    void initListener();

}
