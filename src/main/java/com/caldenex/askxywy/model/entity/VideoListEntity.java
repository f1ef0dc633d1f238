/*
 * data is a list of entries, each with id, name, img and url as strings; nothing is checked or
 * parsed here, and a missing key leaves its field null.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code news/video/list}, filled by Gson.
 */
public class VideoListEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String name;
        private String img;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
