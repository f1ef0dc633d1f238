package com.caldenex.oauth.model.entity;

/**
 * Avatar upload response: the stored image's url in data.
 */
public class ImageEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
