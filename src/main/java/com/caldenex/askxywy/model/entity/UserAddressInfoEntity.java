package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code user/address/list}, filled by Gson.
 */
public class UserAddressInfoEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String linkman;

        public String getLinkman() {
            return linkman;
        }
    }
}
