/*
 * Mutable record of one video show: a nested UserBean, a cover, name, amount, creation time, state
 * and several string ids, each written through a setter. Getters exist only for cover, name,
 * amount, createtime and state; the other fields, and every UserBean field, can be written here
 * but not read back through this class.
 */
package com.caldenex.askxywy.model.entity;

public class VideoShowBean {
    private UserBean user;
    private String cover;
    private String name;
    /**
     * amount and state are ints, so a record never given them reads 0, and a 0 cannot tell unset
     * from set.
     */
    private int amount;
    /**
     * createtime is kept as a String and never parsed, so any format passes through unchecked.
     */
    private String createtime;
    private int state;
    private String id;
    private String rtmp;
    private String userid;
    private String chatroomsid;
    private String vod;

    /**
     * Stores the given UserBean itself, not a copy, so later setter calls on that UserBean change
     * this record too.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setChatroomsid(String chatroomsid) {
        this.chatroomsid = chatroomsid;
    }

    public void setVod(String vod) {
        this.vod = vod;
    }

    public static class UserBean {
        private String userid;
        private String state;
        private String name;
        private String lever;
        private String sex;
        private String synopsis;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLever(String lever) {
            this.lever = lever;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }
    }
}
