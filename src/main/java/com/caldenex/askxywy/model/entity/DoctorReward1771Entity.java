/*
 * Holds a response whose data object pairs a single doctorinfo record, carrying only realname,
 * with a list of entries that each give a username, amount, photo and note. All values are Strings
 * with getters only, set by reflection, so amount arrives as text and must be parsed before
 * arithmetic.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class DoctorReward1771Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DoctorinfoBean doctorinfo;
        /**
         * Null until set and may be empty; doctorinfo is a separate field and may be null on its
         * own.
         */
        private List<ListBean> list;

        public DoctorinfoBean getDoctorinfo() {
            return doctorinfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class DoctorinfoBean {
            private String realname;

            public String getRealname() {
                return realname;
            }
        }

        public static class ListBean {
            private String username;
            private String amount;
            private String photo;
            private String note;

            public String getUsername() {
                return username;
            }

            public String getAmount() {
                return amount;
            }

            public String getPhoto() {
                return photo;
            }

            public String getNote() {
                return note;
            }
        }
    }
}
