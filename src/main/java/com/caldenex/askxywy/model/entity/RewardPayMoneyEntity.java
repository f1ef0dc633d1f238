package com.caldenex.askxywy.model.entity;

import java.util.List;

public class RewardPayMoneyEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
