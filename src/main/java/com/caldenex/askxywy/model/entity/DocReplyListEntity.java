/*
 * Same shape as DocAnswerListEntity, with replies in place of rcon. replies is text, so parse it
 * before using it as a count, and expect null until set.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class DocReplyListEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String replies;
        private String qid;

        public String getTitle() {
            return title;
        }

        public String getReplies() {
            return replies;
        }

        public String getQid() {
            return qid;
        }
    }
}
