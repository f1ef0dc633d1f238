/*
 * Envelope of a commit reply: an int code, a message and a DataBean holding plus_id. code reads 0,
 * and msg and data read null, until set, so check data before calling getPlus_id.
 */
package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code zhuanjia/plus/commit}, filled by Gson.
 */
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
