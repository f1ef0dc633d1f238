package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code zhuanjia/hospital/detail}, filled by Gson.
 */
public class HospitalResultDetail {
    private HospitalData data;

    public HospitalData getData() {
        return data;
    }
}
