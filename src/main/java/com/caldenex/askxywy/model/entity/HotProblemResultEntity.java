package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code api/hotQuestion/list}, filled by Gson.
 */
public class HotProblemResultEntity {
    private int code;
    private List<HotProblemEntity> data;

    public int getCode() {
        return code;
    }

    public List<HotProblemEntity> getData() {
        return data;
    }
}
