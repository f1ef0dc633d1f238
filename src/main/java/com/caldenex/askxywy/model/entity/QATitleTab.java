package com.caldenex.askxywy.model.entity;

import java.util.List;

public class QATitleTab {
    private List<TitleTab> data;

    public List<TitleTab> getData() {
        return data;
    }
}
