/*
 * Declares only nested holders: the outer class and DataBean have no fields, so only ListBean
 * carries values. Each ListBean holds six String fields with getters and no setters, filled by
 * reflection; amount is text, and every getter returns null when its field is unset.
 */
package com.caldenex.askxywy.model.entity;

public class DoctorRewardHomePage1785Entity {
    public static class DataBean {
        public static class ListBean {
            private String did;
            private String image;
            private String username;
            private String doctorname;
            private String note;
            private String amount;

            public String getDid() {
                return did;
            }

            public String getImage() {
                return image;
            }

            public String getUsername() {
                return username;
            }

            public String getDoctorname() {
                return doctorname;
            }

            public String getNote() {
                return note;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
