package com.caldenex.askxywy.model.entity;

public class PayReqResultModel {
    private PayReqModel data;

    public PayReqModel getData() {
        return data;
    }
}
