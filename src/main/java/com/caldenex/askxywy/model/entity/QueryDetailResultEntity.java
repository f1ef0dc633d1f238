package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code api/quesDetail/public}, filled by Gson.
 */
public class QueryDetailResultEntity {
    private int code;
    private QueryDetail data;

    public int getCode() {
        return code;
    }

    public QueryDetail getData() {
        return data;
    }
}
