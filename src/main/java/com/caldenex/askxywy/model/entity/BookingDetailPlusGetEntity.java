package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code zhuanjia/plus/getplus}, filled by Gson.
 */
public class BookingDetailPlusGetEntity {
    private int code;

    public int getCode() {
        return code;
    }
}
