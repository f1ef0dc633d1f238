/*
 * Holds two counts, doc_num and subject_num, as Strings, so callers must parse them; both start
 * null until set.
 */
package com.caldenex.askxywy.model.entity;

public class StatisticsData {
    private String doc_num;
    private String subject_num;

    public String getDoc_num() {
        return doc_num;
    }

    public String getSubject_num() {
        return subject_num;
    }

    public void setDoc_num(String doc_num) {
        this.doc_num = doc_num;
    }

    public void setSubject_num(String subject_num) {
        this.subject_num = subject_num;
    }
}
