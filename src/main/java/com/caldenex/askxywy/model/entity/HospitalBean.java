package com.caldenex.askxywy.model.entity;

import java.util.ArrayList;

/**
 * The backend's answer to {@code zhuanjia/hospital/area}, filled by Gson.
 */
public class HospitalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<HospitalBeanData> list;

        public ArrayList<HospitalBeanData> getList() {
            return list;
        }
    }
}
