/*
 * Splits the square feed into top entries and the regular list, both of SquareTopicModel, with
 * total reported beside them.
 */
package com.caldenex.askxywy.community.model;

import java.util.List;

/**
 * The backend's answer to {@code quanzi/square/index}, filled by Gson.
 */
public class SquareModel {
    /**
     * Defaults to 0 when the field is missing from the response.
     */
    private int total;
    private DataBean data;

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SquareTopicModel> top;
        private List<SquareTopicModel> list;

        public List<SquareTopicModel> getTop() {
            return top;
        }

        public List<SquareTopicModel> getList() {
            return list;
        }
    }
}
