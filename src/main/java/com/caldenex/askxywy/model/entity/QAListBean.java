package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code club/quesList/page} and {@code imask/quesList/public}, filled by Gson.
 */
public class QAListBean {
    private List<QAItem> data;

    public List<QAItem> getData() {
        return data;
    }
}
