/*
 * Mirrors the register response: data carries six read-only account fields, fewer than a login
 * response gives.
 */
package com.caldenex.oauth.model.entity;

/**
 * Register response: the new account in data.
 */
public class RegisterEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Named id, where LoginEntity uses userid, so moving values between the two types needs
         * this mapped by hand.
         */
        private String id;
        private String username;
        private String nickname;
        private String photo;
        private String userphone;
        private String token;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUserphone() {
            return userphone;
        }

        public String getToken() {
            return token;
        }
    }
}
