package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code xywyapp/homeStyle/index}, filled by Gson.
 */
public class HomePageStyleEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int homepagemode;

        public int getHomepagemode() {
            return homepagemode;
        }
    }
}
