/*
 * Maps the data array of live entries, each with name, amount, cover, state and a nested user
 * carrying name and portrait; Gson fills the fixed fields by name.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code live/live/list}, filled by Gson.
 */
public class NewsLiveEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * amount is a String here, whereas LiveUserLivelistInteractorEntity reads its amount as an
         * int.
         */
        private String amount;
        private String cover;
        private UserBean user;
        /**
         * An int that reads 0 when the key is absent.
         */
        private int state;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getCover() {
            return cover;
        }

        public UserBean getUser() {
            return user;
        }

        public int getState() {
            return state;
        }

        public static class UserBean {
            private String name;
            private String portrait;

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }
        }
    }
}
