/*
 * A list of collected articles, each with an id, title, image, media name and collection time, all
 * as strings.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class ArticleCollectList1902Entity {
    /**
     * Null, not empty, when absent; nothing in the class fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each entry's fields stay null when the source omits them.
         */
        private String img;
        private String title;
        private String collection_time;
        private String media_name;
        private String id;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getCollection_time() {
            return collection_time;
        }

        public String getMedia_name() {
            return media_name;
        }

        public String getId() {
            return id;
        }
    }
}
