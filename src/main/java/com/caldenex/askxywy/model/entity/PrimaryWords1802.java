package com.caldenex.askxywy.model.entity;

import java.util.List;

public class PrimaryWords1802 {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
