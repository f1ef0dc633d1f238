package com.caldenex.askxywy.model.entity;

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
