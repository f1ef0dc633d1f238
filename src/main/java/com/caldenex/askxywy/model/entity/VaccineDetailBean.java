package com.caldenex.askxywy.model.entity;

public class VaccineDetailBean {
    private VaccineDetail data;

    public VaccineDetail getData() {
        return data;
    }
}
