/*
 * Wraps a response whose data is a bare list of CommonStringEntry items.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class DoctorSearchFilterEntity {
    private List<CommonStringEntry> data;

    public List<CommonStringEntry> getData() {
        return data;
    }
}
