package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code imask/addQues/index} and {@code imask/followUp/index}, filled by Gson.
 */
public class UploadImg1248Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
