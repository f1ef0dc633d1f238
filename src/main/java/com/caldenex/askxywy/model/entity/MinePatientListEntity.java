/*
 * Maps the data array of patient records, each with name, province, city, phone, papersnum, birth,
 * sex and relation fields; Gson fills the fixed fields by name.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code zhuanjia/patient/list}, filled by Gson.
 */
public class MinePatientListEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String province;
        private String city;
        private String phone;
        private String papersnum;
        /**
         * birth arrives as a String and is not parsed here, so any date handling falls to the
         * caller.
         */
        private String birth;
        private String sex;
        /**
         * relation and relation_name are separate keys, both read as given, and either is null
         * when the response omits it.
         */
        private String relation;
        private String relation_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getPhone() {
            return phone;
        }

        public String getPapersnum() {
            return papersnum;
        }

        public String getBirth() {
            return birth;
        }

        public String getSex() {
            return sex;
        }

        public String getRelation() {
            return relation;
        }

        public String getRelation_name() {
            return relation_name;
        }
    }
}
