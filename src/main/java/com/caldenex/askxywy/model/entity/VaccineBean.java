package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code tool/vaccine/list}, filled by Gson.
 */
public class VaccineBean {
    private List<VaccineDetail> data;

    public List<VaccineDetail> getData() {
        return data;
    }
}
