package com.caldenex.askxywy.model.entity;

import java.util.List;

public class VaccineBean {
    private List<VaccineDetail> data;

    public List<VaccineDetail> getData() {
        return data;
    }
}
