/*
 * Holds a response whose data key is an array of hospital records, each carrying province,
 * province_id, id and hospital strings; the fields have no setters, so only reflective JSON
 * reading fills them.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class HospitalEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String province;
        private String province_id;
        private String id;
        private String hospital;

        public String getProvince() {
            return province;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getId() {
            return id;
        }

        public String getHospital() {
            return hospital;
        }
    }
}
