/*
 * Maps the response as a data object holding two id strings, sub_id and sub_id2.
 */
package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code imask/preHandler/index}, filled by Gson.
 */
public class PreHandlerQuestionEntity {
    /**
     * Null when the reply has no data key, so check it before reading the ids.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sub_id;
        private String sub_id2;

        public String getSub_id() {
            return sub_id;
        }

        public String getSub_id2() {
            return sub_id2;
        }
    }
}
