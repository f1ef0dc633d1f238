/*
 * Maps the response as a data object holding a status and an order_id, both strings.
 */
package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code imask/quesOrders/index}, filled by Gson.
 */
public class QuesOrders1715Entity {
    /**
     * Null when the reply has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String order_id;

        public String getStatus() {
            return status;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
