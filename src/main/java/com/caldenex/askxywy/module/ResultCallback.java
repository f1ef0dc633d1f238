package com.caldenex.askxywy.module;

/**
 * 对操作结果进行回调
 * 
 * @param <T> 操作结果类型
 */
public interface ResultCallback<T> {

    void onStart();

    void onSuccess(T t);

    void onError();

}
