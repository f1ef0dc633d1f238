/*
 * Models a JSON response as nested plain holders: the outer object carries a data object, which
 * carries a list of doctor entries, each exposing its values through read-only getters. There are
 * no setters or constructors, so the fields are set only by reflection when the response is
 * mapped, and they read null (or 0 for diff) until then. Callers walk getData(), then getList(),
 * then each entry, and must check for null at each step.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code zhuanjia/hotDoctor/index}, filled by Gson.
 */
public class DoctorHot1765Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until set, and may also be empty, so check both before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String amount;
            private String did;
            private String h_num;
            private String hosp_level;
            private String hospital;
            private String job;
            private String photo;
            private String realname;
            private String speciality;
            private String subject;
            private String paper;
            /**
             * The only primitive field here, so a missing value reads as 0 rather than null; every
             * other field stays null when absent.
             */
            private int diff;
            private String is_star;
            private String score;

            public String getAmount() {
                return amount;
            }

            public String getDid() {
                return did;
            }

            public String getH_num() {
                return h_num;
            }

            public String getHosp_level() {
                return hosp_level;
            }

            public String getHospital() {
                return hospital;
            }

            public String getJob() {
                return job;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRealname() {
                return realname;
            }

            public String getSpeciality() {
                return speciality;
            }

            public String getSubject() {
                return subject;
            }

            public String getPaper() {
                return paper;
            }

            public int getDiff() {
                return diff;
            }

            public String getIs_star() {
                return is_star;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
