/*
 * Unwraps data into two sections, special and consultation, each read by Gson into its own type by
 * field name; either getter returns null when its key is absent.
 */
package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code xywyapp/onlineConsult/index}, filled by Gson.
 */
public class OnlineConsultationResultModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OnlineConsultationSpecial special;
        private OnlineConsultationConsultation consultation;

        public OnlineConsultationSpecial getSpecial() {
            return special;
        }

        public OnlineConsultationConsultation getConsultation() {
            return consultation;
        }
    }
}
