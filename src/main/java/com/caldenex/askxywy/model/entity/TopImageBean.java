/*
 * data is a list of entries, each an imageUrl and a deitailUrl; the list is returned as held and
 * is null, not empty, when the key is absent.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code xywyapp/topImage/index}, filled by Gson.
 */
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
