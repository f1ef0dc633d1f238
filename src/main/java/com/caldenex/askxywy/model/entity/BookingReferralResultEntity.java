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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String state;
            private String state_name;

            public void setState(String state) {
                this.state = state;
            }

            public void setState_name(String state_name) {
                this.state_name = state_name;
            }
        }
    }
}
