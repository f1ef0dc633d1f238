/*
 * Wraps one url string inside data. Both data and url stay null unless set, so check each before
 * use.
 */
package com.caldenex.askxywy.model.entity;

public class BookingCommitVipEntity {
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
