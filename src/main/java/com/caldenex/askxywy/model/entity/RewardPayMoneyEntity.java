package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code club/reward/money}, filled by Gson.
 */
public class RewardPayMoneyEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
