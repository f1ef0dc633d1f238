/*
 * Two read-only strings, work_id and doc_num; doc_num is text, so it must be parsed before any
 * arithmetic.
 */
package com.caldenex.askxywy.model.entity;

public class ServiceData {
    private String work_id;
    private String doc_num;

    public String getWork_id() {
        return work_id;
    }

    public String getDoc_num() {
        return doc_num;
    }
}
