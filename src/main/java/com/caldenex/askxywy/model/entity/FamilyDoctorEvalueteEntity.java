package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code familyDoctor/evaluate/list}, filled by Gson.
 */
public class FamilyDoctorEvalueteEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FamilyDocEvaluateListBean> list;

        public List<FamilyDocEvaluateListBean> getList() {
            return list;
        }
    }
}
