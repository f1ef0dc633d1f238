/*
 * Maps data holding a content string, an imgs list and the patient's phone, age, name and sex; the
 * fields have only getters and are filled reflectively from JSON.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class OrderAgainDetail1982Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> imgs;
        private String content;
        private String patient_phone;
        /**
         * patient_age is a String, so it is kept exactly as sent and must be parsed before any
         * arithmetic.
         */
        private String patient_age;
        private String patient_name;
        private String patient_sex;

        public List<String> getImgs() {
            return imgs;
        }

        public String getContent() {
            return content;
        }

        public String getPatient_phone() {
            return patient_phone;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getPatient_sex() {
            return patient_sex;
        }
    }
}
