package com.caldenex.askxywy.model.entity;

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
