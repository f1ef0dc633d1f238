/*
 * Abstract bean that adds a mutable pinyin string, null until set, to the tag inherited from
 * BaseIndexTagBean; concrete subclasses must complete IIndexTargetInterface.
 */
package com.caldenex.askxywy.model.entity;

public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

}
