/*
 * Wraps an int code and a DataBean whose list holds BookingReferralEntity rows. data and list stay
 * null until set, so check both before iterating.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code zhuanjia/plus/userList}, filled by Gson.
 */
public class BookingReferralResultEntity {
    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        private List<BookingReferralEntity> list;

        public List<BookingReferralEntity> getList() {
            return list;
        }
    }
}
