/*
 * One page of DiscountFamilyDocEntity rows plus totalpage. totalpage reads 0 and list reads null
 * until set.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class DiscountFamilyDocDataEntity {
    private List<DiscountFamilyDocEntity> list;
    private int totalpage;

    public List<DiscountFamilyDocEntity> getList() {
        return list;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
