package com.caldenex.askxywy.community.model;

/**
 * The backend's answer to {@code quanzi/circle/detail}, filled by Gson.
 */
public class CircleDetailResultModel {
    private CircleDetailModel data;

    public CircleDetailModel getData() {
        return data;
    }
}
