package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code pay/wechat/create}, filled by Gson.
 */
public class PayReqResultModel {
    private PayReqModel data;

    public PayReqModel getData() {
        return data;
    }
}
