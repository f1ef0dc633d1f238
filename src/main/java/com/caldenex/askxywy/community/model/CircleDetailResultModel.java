package com.caldenex.askxywy.community.model;

public class CircleDetailResultModel {
    private CircleDetailModel data;

    public CircleDetailModel getData() {
        return data;
    }
}
