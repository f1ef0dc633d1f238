package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code imask/reward/index}, filled by Gson.
 */
public class QuestionReward1754Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
