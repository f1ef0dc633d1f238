package com.caldenex.oauth.model.entity;

/**
 * Customer service phone response: the number in data.
 */
public class ClientServicePhoneEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
