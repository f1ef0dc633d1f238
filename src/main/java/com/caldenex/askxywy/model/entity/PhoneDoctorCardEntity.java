/*
 * Models the card response as one data object holding the profile strings of a single record, a
 * speciality object and a list of fee items. Here data is an object rather than a list, so each
 * reply carries at most one record. Each nested part is null when its key is absent.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code phoneDoctor/doctor/card}, filled by Gson.
 */
public class PhoneDoctorCardEntity {
    /**
     * Null when the reply has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * expert_id and id are separate keys in separate fields, and neither is derived from the
         * other.
         */
        private String expert_id;
        private String name;
        private String photo;
        private String title;
        private String depart;
        private String level_small;
        private String hospital;
        private String evaluation;
        private String id;
        private String province;
        /**
         * Bound to a nested object, so a JSON string or array at this key makes Gson fail with a
         * JsonSyntaxException.
         */
        private SpecialityBean speciality;
        /**
         * is_plus, is_pay_ask and is_phone are kept as raw strings, so checks compare exact text.
         */
        private String is_plus;
        private String is_pay_ask;
        private String is_phone;
        private String goodat;
        /**
         * help_num and answer_num are strings, so parse them before comparing; as text, "10" sorts
         * before "9".
         */
        private String help_num;
        private String answer_num;
        private String level;
        /**
         * Null when absent, empty for an empty array, and in JSON order otherwise.
         */
        private List<FeeBean> fee;
        private String info;

        public String getExpert_id() {
            return expert_id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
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

        public String getHospital() {
            return hospital;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public String getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public SpecialityBean getSpeciality() {
            return speciality;
        }

        public String getIs_plus() {
            return is_plus;
        }

        public String getIs_pay_ask() {
            return is_pay_ask;
        }

        public String getIs_phone() {
            return is_phone;
        }

        public String getGoodat() {
            return goodat;
        }

        public String getHelp_num() {
            return help_num;
        }

        public String getAnswer_num() {
            return answer_num;
        }

        public String getLevel() {
            return level;
        }

        public List<FeeBean> getFee() {
            return fee;
        }

        public String getInfo() {
            return info;
        }

        /**
         * One price and time pair per fee entry, both strings.
         */
        public static class FeeBean {
            private String price;
            private String time;

            public String getPrice() {
                return price;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * Speciality object with a first value and an id, both strings.
         */
        public static class SpecialityBean {
            private String first;
            private String id;

            public String getFirst() {
                return first;
            }

            public String getId() {
                return id;
            }
        }
    }
}
