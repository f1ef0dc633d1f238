/*
 * Wraps a data object with a qid string and an isupload int; data is null when its key is absent.
 */
package com.caldenex.askxywy.model.entity;

public class Ques1716Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qid;
        private int isupload;

        public String getQid() {
            return qid;
        }

        public int getIsupload() {
            return isupload;
        }
    }
}
