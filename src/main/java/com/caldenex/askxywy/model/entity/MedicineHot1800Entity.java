/*
 * Maps the data array of hot-medicine entries, each with an id and an ad string; Gson fills the
 * fixed fields by name and leaves absent keys null.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code yao/hot/index}, filled by Gson.
 */
public class MedicineHot1800Entity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String ad;

        public String getId() {
            return id;
        }

        public String getAd() {
            return ad;
        }
    }
}
