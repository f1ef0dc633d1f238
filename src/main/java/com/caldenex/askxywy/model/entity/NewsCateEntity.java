/*
 * Maps the data array of news categories, each an id and category_name pair; Gson fills the fixed
 * fields by name, and absent keys read as null.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code news/category/index}, filled by Gson.
 */
public class NewsCateEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String category_name;

        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
