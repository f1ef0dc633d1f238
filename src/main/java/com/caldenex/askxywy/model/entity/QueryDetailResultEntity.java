package com.caldenex.askxywy.model.entity;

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
