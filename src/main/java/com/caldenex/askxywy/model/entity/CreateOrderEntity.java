package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code pay/order/create}, filled by Gson.
 */
public class CreateOrderEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_bn;

        public String getOrder_bn() {
            return order_bn;
        }
    }
}
