/*
 * Pairs a title string with a list of SimilarCasesEntity items; both start null, and the setters
 * keep the given references without copying.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class SimilarCasesCategoryEntity {
    private List<SimilarCasesEntity> list;
    private String tit;

    public List<SimilarCasesEntity> getList() {
        return list;
    }

    public String getTit() {
        return tit;
    }

    public void setList(List<SimilarCasesEntity> list) {
        this.list = list;
    }

    public void setTit(String tit) {
        this.tit = tit;
    }
}
