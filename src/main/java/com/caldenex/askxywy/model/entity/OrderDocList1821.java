/*
 * Maps the response as a tree: the root holds one data object, data holds a list, and each list
 * entry is a record of text fields plus a nested statistics object. Reading goes top-down through
 * the getters, as in getData().getList().get(i). Each level is null when the JSON lacks that key,
 * so callers check every step. There are no setters, so values come in only when the object is
 * deserialised.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code zhuanjia/plusDoctor/list} and {@code zhuanjia/plusDoctor/mini}, filled by Gson.
 */
public class OrderDocList1821 {
    /**
     * Null when the response has no data key; getData() returns it as is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Entries keep the order of the JSON array; the list is null, not empty, when the key is
         * missing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Every value in an entry is kept as a String, so numbers and flags arrive as text and
             * callers parse or compare them as strings.
             */
            private String plus_num;
            private String name;
            private String title;
            private String depart;
            private String level;
            private String goodat;
            private String hospital;
            private String photo;
            private String is_star;
            private String evaluation;
            private String clinic;
            private String second_depart;
            private String first_depart;
            /**
             * Nested object that is null whenever the entry has no statistics key, whatever the
             * flat evaluation field above holds.
             */
            private StatisticsBean statistics;
            private String rank;
            /**
             * userid and user_id are two separate keys, each bound to its own field, so either may
             * be null while the other is set.
             */
            private String userid;
            private String user_id;

            public String getPlus_num() {
                return plus_num;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getDepart() {
                return depart;
            }

            public String getLevel() {
                return level;
            }

            public String getGoodat() {
                return goodat;
            }

            public String getHospital() {
                return hospital;
            }

            public String getPhoto() {
                return photo;
            }

            public String getIs_star() {
                return is_star;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getClinic() {
                return clinic;
            }

            public String getSecond_depart() {
                return second_depart;
            }

            public String getFirst_depart() {
                return first_depart;
            }

            public StatisticsBean getStatistics() {
                return statistics;
            }

            public String getRank() {
                return rank;
            }

            public String getUserid() {
                return userid;
            }

            public String getUser_id() {
                return user_id;
            }

            /**
             * Holds the statistics object of one entry; both values stay strings as sent.
             */
            public static class StatisticsBean {
                private String evaluation;
                private String helps;

                public String getEvaluation() {
                    return evaluation;
                }

                public String getHelps() {
                    return helps;
                }
            }
        }
    }
}
