package com.caldenex.askxywy.model.entity;

public class AdvertisementResultEntity {
    private AdvertisementEntity data;

    public AdvertisementEntity getData() {
        return data;
    }
}
