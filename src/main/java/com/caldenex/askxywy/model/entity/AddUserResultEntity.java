package com.caldenex.askxywy.model.entity;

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
