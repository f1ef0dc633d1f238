package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code tool/vaccine/detail}, filled by Gson.
 */
public class VaccineDetailBean {
    private VaccineDetail data;

    public VaccineDetail getData() {
        return data;
    }
}
