package com.caldenex.askxywy.model.entity;

public class BookingDetailPlusGetEntity {
    private int code;

    public int getCode() {
        return code;
    }
}
