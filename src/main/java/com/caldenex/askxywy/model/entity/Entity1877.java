package com.caldenex.askxywy.model.entity;

public class Entity1877 {
    private String data;

    public String getData() {
        return data;
    }
}
