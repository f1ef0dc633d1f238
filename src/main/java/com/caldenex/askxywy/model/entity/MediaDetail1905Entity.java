/*
 * Maps data into two parts: a list of article summaries and a media_info block describing the
 * source they belong to. Only getters exist, so values come from reflective JSON filling, and each
 * field name must match its response key, underscores included.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class MediaDetail1905Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when articles is missing from the response; the getter returns this
         * same list without copying it.
         */
        private List<ArticlesBean> articles;
        private MediaInfoBean media_info;

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public MediaInfoBean getMedia_info() {
            return media_info;
        }

        public static class ArticlesBean {
            private String article_id;
            private String title;
            private String create_time;
            private String author;
            private String img;

            public String getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAuthor() {
                return author;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * All four media fields, including media_id, are Strings, so numeric ids arrive as text
         * and must be compared with equals rather than ==.
         */
        public static class MediaInfoBean {
            private String media_name;
            private String media_id;
            private String media_intro;
            private String media_logo;

            public String getMedia_name() {
                return media_name;
            }

            public String getMedia_id() {
                return media_id;
            }

            public String getMedia_intro() {
                return media_intro;
            }

            public String getMedia_logo() {
                return media_logo;
            }
        }
    }
}
