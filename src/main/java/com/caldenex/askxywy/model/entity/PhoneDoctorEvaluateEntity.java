package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code phoneDoctor/evaluate/list}, filled by Gson.
 */
public class PhoneDoctorEvaluateEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PhoneDocEvaluateListBean> list;

        public List<PhoneDocEvaluateListBean> getList() {
            return list;
        }
    }
}
