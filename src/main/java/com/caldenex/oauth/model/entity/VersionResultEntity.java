/*
 * Mirrors the version check response. All six fields are Strings with getters only.
 */
package com.caldenex.oauth.model.entity;

/**
 * Version check response: the latest version, its download url and upgrade flags in data.
 */
public class VersionResultEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String version;
        private String url;
        private String msg;
        private String app_secret_key;
        /**
         * Both upgrade flags are Strings, not booleans, so callers compare them as text.
         */
        private String is_upgrade;
        private String is_remind_upgrade;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getMsg() {
            return msg;
        }

        public String getApp_secret_key() {
            return app_secret_key;
        }

        public String getIs_upgrade() {
            return is_upgrade;
        }

        public String getIs_remind_upgrade() {
            return is_remind_upgrade;
        }
    }
}
