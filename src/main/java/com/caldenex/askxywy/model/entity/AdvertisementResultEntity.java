package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code xywyapp/startAd/index}, filled by Gson.
 */
public class AdvertisementResultEntity {
    private AdvertisementEntity data;

    public AdvertisementEntity getData() {
        return data;
    }
}
