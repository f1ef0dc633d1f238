package com.caldenex.askxywy.request;

import java.util.HashMap;

/**
 *
 * 详细描述：数据回调接口
 */
public interface ResponseCallback {

    /**
     * 开始请求数据
     */
    void onStart();

    /**
     * 数据返回
     *
     * @param data 回传的数据
     * @return -1 不会再请求 ，1 将会自动请求下一页 3 请求拿到的数据有错误 不请求下一页
     */
    int onData(HashMap<String, Object> data);

    /**
     * 请求错误
     *
     * @param code
     * @param msg
     */
    void onError(int code, String msg);
}
