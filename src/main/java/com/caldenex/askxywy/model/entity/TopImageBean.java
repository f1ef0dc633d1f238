package com.caldenex.askxywy.model.entity;

import java.util.List;

public class TopImageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        private String deitailUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDeitailUrl() {
            return deitailUrl;
        }
    }
}
