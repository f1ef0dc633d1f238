package com.caldenex.askxywy.model.entity;

public class BookingCommitEntity {
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String plus_id;

        public String getPlus_id() {
            return plus_id;
        }
    }
}
