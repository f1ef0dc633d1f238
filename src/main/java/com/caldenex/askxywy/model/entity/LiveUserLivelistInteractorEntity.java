/*
 * Maps a list of live-stream records, each with its owner's profile nested under user; only
 * getters exist, so the fields are filled reflectively from JSON and callers cannot change them.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class LiveUserLivelistInteractorEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * amount and state are int, so a missing key reads as 0, which callers cannot tell apart
         * from a real zero.
         */
        private int amount;
        private String createtime;
        private String id;
        private String name;
        private String rtmp;
        /**
         * This record-level state is an int, while the nested UserBean keeps its own state as a
         * String.
         */
        private int state;
        private String userid;
        private String cover;
        private String chatroomsid;
        private String vod;
        /**
         * Null when the response omits user, so getUser().getName() needs a null check first.
         */
        private UserBean user;

        public int getAmount() {
            return amount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRtmp() {
            return rtmp;
        }

        public int getState() {
            return state;
        }

        public String getUserid() {
            return userid;
        }

        public String getCover() {
            return cover;
        }

        public String getChatroomsid() {
            return chatroomsid;
        }

        public String getVod() {
            return vod;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String userid;
            private String state;
            private String name;
            /**
             * The key is level here, whereas the fans-list UserBean reads lever.
             */
            private String level;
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

            public String getLevel() {
                return level;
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
