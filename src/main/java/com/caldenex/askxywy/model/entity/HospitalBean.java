package com.caldenex.askxywy.model.entity;

import java.util.ArrayList;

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
