/*
 * Holds one mutable index tag string, null until set, which subclasses such as BaseIndexPinyinBean
 * inherit.
 */
package com.caldenex.askxywy.model.entity;

public class BaseIndexTagBean {

    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
