/*
 * Three no-argument hooks a listener implements for show, hide and dismiss.
 */
package com.caldenex.askxywy.module;

/**
 * 状态回调接口
 */
public interface StateListener<T> {

    void onShow();

    void onHide();

    void onDismiss();

}
