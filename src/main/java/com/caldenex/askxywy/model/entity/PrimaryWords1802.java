package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code yao/primaryWords/index}, filled by Gson.
 */
public class PrimaryWords1802 {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
