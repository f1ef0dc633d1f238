/*
 * Maps the data array of collected news items, each with title, url, a photo list, media_id,
 * create_time, id, commentNum and a collection value; Gson fills the fixed fields by name.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code news/collect/list}, filled by Gson.
 */
public class MyCollectionEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * A list of strings, null rather than empty when the key is absent.
         */
        private List<String> photo;
        private String title;
        private String media_id;
        private String create_time;
        /**
         * An int, so a missing key reads as 0, while commentNum stays a String.
         */
        private int collection;
        private String id;
        private String url;
        private String commentNum;

        public List<String> getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public String getMedia_id() {
            return media_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getCollection() {
            return collection;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getCommentNum() {
            return commentNum;
        }
    }
}
