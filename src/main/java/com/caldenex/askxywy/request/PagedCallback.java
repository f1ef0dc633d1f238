package com.caldenex.askxywy.request;

import java.util.HashMap;

/**
 *
 * 详细描述：分页数据回调
 */

public interface PagedCallback extends ResponseCallback {
    /**
     * 开始请求第一页之外数据
     */
    void onLoadMoreStart();

    /**
     * 第一页之外数据
     *
     * @param data 回传的数据
     * @return -1 不会再请求 ，1 将会自动请求下一页 3 请求拿到的数据有错误 不请求下一页
     */
    int onPageData(HashMap<String, Object> data);


    //返回数据有问题不在继续请求
    void onDataInvalid();
}
