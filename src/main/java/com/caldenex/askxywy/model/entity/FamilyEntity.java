/*
 * Holds a response made of an int code, a text message and a list of doctor entries, each entry a
 * flat record of text fields with a matching getter and setter. Every accessor reads or writes its
 * field directly with no checks, copying or conversion, so getData returns the very list instance
 * that was set.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * 首页 家庭医生列表Entity
 */
public class FamilyEntity {

    /**
     * Stays 0 until setCode is called, since no constructor or initializer assigns it.
     */
    private int code;
    private String msg;

    /**
     * Null until setData is called, so callers iterating it need a null check, and changes made
     * through the returned list are seen by this object.
     */
    private List<DataEntity> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Static nested, so entries can be created without an outer FamilyEntity instance; all
     * thirteen fields are Strings that start as null.
     */
    public static class DataEntity {
        private String doct_id;
        private String doct_name;
        private String depart_name;
        private String title;
        private String goodat;
        private String photo;
        /**
         * Kept as text like month_price below, so any arithmetic or comparison needs parsing
         * first, and a non-numeric value is stored without complaint.
         */
        private String week_price;
        /**
         * 月价格
         */
        private String month_price;
        /**
         * Score and count are also text, so sorting them as Strings would put "10" before "9".
         */
        private String service_score;
        private String service_num;
        private String hospital;
        private String more_url;
        /**
         * No set of allowed values is enforced here; any String, including null, is stored.
         */
        private String status;

        public void setDoct_id(String doct_id) {
            this.doct_id = doct_id;
        }

        public void setDoct_name(String doct_name) {
            this.doct_name = doct_name;
        }

        public void setDepart_name(String depart_name) {
            this.depart_name = depart_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setGoodat(String goodat) {
            this.goodat = goodat;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setWeek_price(String week_price) {
            this.week_price = week_price;
        }

        public void setMonth_price(String month_price) {
            this.month_price = month_price;
        }

        public void setService_score(String service_score) {
            this.service_score = service_score;
        }

        public void setService_num(String service_num) {
            this.service_num = service_num;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public void setMore_url(String more_url) {
            this.more_url = more_url;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDoct_id() {
            return doct_id;
        }

        public String getDoct_name() {
            return doct_name;
        }

        public String getDepart_name() {
            return depart_name;
        }

        public String getTitle() {
            return title;
        }

        public String getGoodat() {
            return goodat;
        }

        public String getPhoto() {
            return photo;
        }

        public String getWeek_price() {
            return week_price;
        }

        public String getMonth_price() {
            return month_price;
        }

        public String getService_score() {
            return service_score;
        }

        public String getService_num() {
            return service_num;
        }

        public String getHospital() {
            return hospital;
        }

        public String getMore_url() {
            return more_url;
        }

        public String getStatus() {
            return status;
        }
    }
}
