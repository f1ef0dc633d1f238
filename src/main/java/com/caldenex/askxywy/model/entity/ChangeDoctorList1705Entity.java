/*
 * Read-only list of doctor cards. data is a list of DataBean entries, each with name, hospital,
 * department, title, photo, specialty text and two counts. Every field is a string with only a
 * getter, so each value stays null until it is filled reflectively.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code imask/changeDoctor/list}, filled by Gson.
 */
public class ChangeDoctorList1705Entity {
    /**
     * Null when never set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String hsptName;
        private String did;
        private String photo;
        /**
         * ask_amount and buy_nums are counts held as text. Parse them before sorting or adding,
         * because as strings "100" sorts before "9".
         */
        private String ask_amount;
        private String good_at;
        private String hsptRage;
        private String depaPname;
        private String jobTitleName;
        private String buy_nums;

        public String getName() {
            return name;
        }

        public String getHsptName() {
            return hsptName;
        }

        public String getDid() {
            return did;
        }

        public String getPhoto() {
            return photo;
        }

        public String getAsk_amount() {
            return ask_amount;
        }

        public String getGood_at() {
            return good_at;
        }

        public String getHsptRage() {
            return hsptRage;
        }

        public String getDepaPname() {
            return depaPname;
        }

        public String getJobTitleName() {
            return jobTitleName;
        }

        public String getBuy_nums() {
            return buy_nums;
        }
    }
}
