package com.caldenex.askxywy.model.entity;

public class CountEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count;

        public String getCount() {
            return count;
        }
    }
}
