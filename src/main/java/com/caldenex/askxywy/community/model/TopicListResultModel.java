package com.caldenex.askxywy.community.model;

import java.util.List;

/**
 * The backend's answer to {@code quanzi/topic/list}, filled by Gson.
 */
public class TopicListResultModel {
    private int total;
    private List<TopicModel> data;

    public int getTotal() {
        return total;
    }

    public List<TopicModel> getData() {
        return data;
    }
}
