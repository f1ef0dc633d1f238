/*
 * Holds a list of recommended doctors: data.list is a list of ListBean rows, each with the
 * doctor's name, photo, several descriptive strings and doctor_rank. With no setters or
 * constructors, values appear only through reflective writes, and strings that are never written
 * stay null.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class RecommendedDoctors1953Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * The list is returned as held and is null when never set, so loops must check it before
         * iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String hsptName;
            private String did;
            private String photo;
            private String ask_amount;
            private String good_at;
            private String hsptRage;
            private String depaPname;
            private String jobTitleName;
            private String buy_nums;
            /**
             * doctor_rank is the only primitive, so a missing value reads as 0 and cannot be told
             * apart from a real 0; ask_amount and buy_nums are Strings and need parsing before any
             * arithmetic.
             */
            private int doctor_rank;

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

            public int getDoctor_rank() {
                return doctor_rank;
            }
        }
    }
}
