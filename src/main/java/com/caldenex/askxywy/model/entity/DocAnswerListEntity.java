/*
 * Read-only list of DataBean rows, each holding title, rcon and qid as strings. data and each
 * field stay null until set, so check before reading.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class DocAnswerListEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String rcon;
        private String qid;

        public String getTitle() {
            return title;
        }

        public String getRcon() {
            return rcon;
        }

        public String getQid() {
            return qid;
        }
    }
}
