/*
 * A serializable copy of the logged-in account, with sixteen fields named like those of
 * LoginEntity.DataEntity. SetDataMode fills all of them from a login response in one call. The
 * first twelve fields also have setters, so screens can change single values, such as the sex
 * after an edit. type, realname, qz_login_time and usersource have getters only, so they change
 * only through SetDataMode.
 */
package com.caldenex.oauth.model;

import com.caldenex.oauth.model.entity.LoginEntity;

import java.io.Serializable;

/**
 * The logged-in account. UserSession keeps it and writes it to disk; RegisterActivity hands it
 * back to LoginActivity as an intent extra.
 */
public class LoginModel implements Serializable {

    /**
     * A fixed id lets a model written to disk be read back after serialization-compatible changes
     * to the class, as long as the value stays 1L.
     */
    private static final long serialVersionUID = 1L;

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
     * The only primitive field: it reads 0 until it is set, while the String fields read null.
     */
    private int points;
    private String today_if_signin;
    private String type;
    private String realname;
    private String qz_login_time;
    private String usersource;

    /**
     * Copies the account of a login response into this model.
     */
    public void SetDataMode(LoginEntity.DataEntity entity) {
        // A null entity leaves every field as it was, so an existing model keeps its previous
        // account.
        if (entity == null) {
            return;
        }
        // Each field is overwritten, even with null, so a value set earlier through a setter is
        // lost: for example, after setSex("1"), an entity with no sex leaves sex null.
        userid = entity.getUserid();
        username = entity.getUsername();
        nickname = entity.getNickname();
        photo = entity.getPhoto();
        userphone = entity.getUserphone();
        token = entity.getToken();
        sex = entity.getSex();
        age = entity.getAge();
        birthday = entity.getBirthday();
        auth_phone_status = entity.getAuth_phone_status();
        // Copied as a plain int, so an entity that never got a points value gives 0 here.
        points = entity.getPoints();
        today_if_signin = entity.getToday_if_signin();
        type = entity.getType();
        realname = entity.getRealname();
        qz_login_time = entity.getQz_login_time();
        usersource = entity.getUsersource();
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSex() {
        return sex;
    }

    /**
     * UpdateSexActivity calls this only after the server accepts the change, then saves the model
     * through UpdateSession.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAuth_phone_status() {
        return auth_phone_status;
    }

    public void setAuth_phone_status(String auth_phone_status) {
        this.auth_phone_status = auth_phone_status;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getToday_if_signin() {
        return today_if_signin;
    }

    public void setToday_if_signin(String today_if_signin) {
        this.today_if_signin = today_if_signin;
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
