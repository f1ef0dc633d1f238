/*
 * Mirrors the login response. Only data is declared, and its DataEntity has sixteen private fields
 * with getters and no setters or constructor. Values can therefore only be written into the fields
 * directly when the JSON is read, and after that the object is read-only.
 */
package com.caldenex.oauth.model.entity;

/**
 * Login response: code, msg and the account in data. Parsed from the password and dynamic-code
 * logins, and from the "loginstr" JSON handed back to LoginActivity.
 */
public class LoginEntity {

    /**
     * Left null when the response has no data object, so callers must check it before they read
     * the account.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * The account as the server sends it; LoginModel.SetDataMode copies every field.
     */
    public static class DataEntity {
        /**
         * The names match LoginModel's fields one for one, which is what lets SetDataMode copy
         * them getter by getter.
         */
        private String userid;
        private String username;
        private String nickname;
        private String photo;
        private String userphone;
        private String token;
        private String sex;
        private String age;
        private String birthday;
        private String auth_phone_status;
        /**
         * A primitive, so a response without points leaves it at 0 instead of null.
         */
        private int points;
        private String today_if_signin;
        private String type;
        private String realname;
        private String qz_login_time;
        /**
         * Each getter returns its field unchanged; a key absent from the JSON reads as null.
         */
        private String usersource;

        public String getUserid() {
            return userid;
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

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAuth_phone_status() {
            return auth_phone_status;
        }

        public int getPoints() {
            return points;
        }

        public String getToday_if_signin() {
            return today_if_signin;
        }

        public String getType() {
            return type;
        }

        public String getRealname() {
            return realname;
        }

        public String getQz_login_time() {
            return qz_login_time;
        }

        public String getUsersource() {
            return usersource;
        }
    }
}
