package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code familyDoctor/promotion/list}, filled by Gson.
 */
public class PromotionsEntity {
    private int code;
    private DiscountFamilyDocDataEntity data;

    public int getCode() {
        return code;
    }

    public DiscountFamilyDocDataEntity getData() {
        return data;
    }
}
