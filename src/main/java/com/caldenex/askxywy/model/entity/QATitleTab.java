package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code club/department/list}, filled by Gson.
 */
public class QATitleTab {
    private List<TitleTab> data;

    public List<TitleTab> getData() {
        return data;
    }
}
