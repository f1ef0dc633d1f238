/*
 * Maps a list of follow records, each pairing touserid and userid with a nested user profile; the
 * fields have no setters, so only reflective JSON reading fills them, and callers read them
 * through getters.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class LiveUserFanslistInteractorEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String touserid;
        private String userid;
        private UserBean user;

        public String getTouserid() {
            return touserid;
        }

        public String getUserid() {
            return userid;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The profile key here is lever, while LiveUserLivelistInteractorEntity's UserBean uses
         * level, so the two nested classes read different keys and are not interchangeable.
         */
        public static class UserBean {
            private String userid;
            private String state;
            private String name;
            private String lever;
            private String sex;
            private String synopsis;

            public String getUserid() {
                return userid;
            }

            public String getState() {
                return state;
            }

            public String getName() {
                return name;
            }

            public String getLever() {
                return lever;
            }

            public String getSex() {
                return sex;
            }

            public String getSynopsis() {
                return synopsis;
            }
        }
    }
}
