/*
 * Maps a message list: data holds a list of entries, each with a q_a string and a list of content
 * parts, where each part has a type, text and url. A part carries both text and url, and type is
 * the only field here that tells parts apart; every value is a String and may be null.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code imask/getMsg/index}, filled by Gson.
 */
public class GetMsg1722Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Ordered list of parts per entry; null or empty when the entry has none.
             */
            private List<ContentBean> content;
            private String q_a;

            public List<ContentBean> getContent() {
                return content;
            }

            public String getQ_a() {
                return q_a;
            }

            public static class ContentBean {
                private String type;
                private String text;
                private String url;

                public String getType() {
                    return type;
                }

                public String getText() {
                    return text;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
