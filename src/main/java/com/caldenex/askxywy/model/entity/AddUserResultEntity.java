package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code zhuanjia/patient/add} and {@code zhuanjia/patient/edit}, filled by Gson.
 */
public class AddUserResultEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String patient_id;

        public String getPatient_id() {
            return patient_id;
        }
    }
}
