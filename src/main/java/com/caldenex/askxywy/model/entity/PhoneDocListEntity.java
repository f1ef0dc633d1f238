/*
 * Models the filter response as data, then a list of entries, each with its own list of fee items.
 * Every scalar is a string, and any level is null when its key is absent. Callers reading
 * getData().getList() and then getFee() must check each step.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code phoneDoctor/doctor/filter}, filled by Gson.
 */
public class PhoneDocListEntity {
    /**
     * Null when the reply has no data key.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Keeps the JSON array order; null rather than empty when the key is missing.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            /**
             * doctor_id, userid and id are three distinct keys mapped to three fields, and nothing
             * here links them or falls back from one to another.
             */
            private String doctor_id;
            private String userid;
            /**
             * An entry may carry several fee items, each pairing a price with a time; this is null
             * when the entry has no fee key and empty for an empty array.
             */
            private List<FeeEntity> fee;
            private String help;
            private String name;
            private String title;
            private String depart;
            private String level_small;
            private String goodat;
            private String hospital;
            private String docimage;
            /**
             * is_telask, is_star and is_online stay raw strings, so comparisons must match the
             * exact text the backend sends.
             */
            private String is_telask;
            private String is_star;
            private String score_rate;
            private String is_online;
            private String id;

            public String getDoctor_id() {
                return doctor_id;
            }

            public String getUserid() {
                return userid;
            }

            public List<FeeEntity> getFee() {
                return fee;
            }

            public String getHelp() {
                return help;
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

            public String getLevel_small() {
                return level_small;
            }

            public String getGoodat() {
                return goodat;
            }

            public String getHospital() {
                return hospital;
            }

            public String getDocimage() {
                return docimage;
            }

            public String getIs_telask() {
                return is_telask;
            }

            public String getIs_star() {
                return is_star;
            }

            public String getScore_rate() {
                return score_rate;
            }

            public String getIs_online() {
                return is_online;
            }

            public String getId() {
                return id;
            }

            /**
             * One price and time pair, both strings, so arithmetic on price needs parsing first.
             */
            public static class FeeEntity {
                private String price;
                private String time;

                public String getPrice() {
                    return price;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
