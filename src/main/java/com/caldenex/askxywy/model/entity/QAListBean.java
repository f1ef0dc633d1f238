package com.caldenex.askxywy.model.entity;

import java.util.List;

public class QAListBean {
    private List<QAItem> data;

    public List<QAItem> getData() {
        return data;
    }
}
