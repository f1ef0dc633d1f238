/*
 * Read-only card for one discounted doctor offer. It holds profile fields, weekly and monthly
 * prices in a plain and a discounted form, and counters, all as text except discount. Only getters
 * exist, so every value stays at its default until set reflectively.
 */
package com.caldenex.askxywy.model.entity;

public class DiscountFamilyDocEntity {
    private String timelistfree;
    /**
     * discount is the only int. It reads 0 when never set, which cannot be told apart from a 0
     * that was sent.
     */
    private int discount;
    /**
     * zheweekprice and zhemonprice sit beside weekprice and monprice. Nothing here derives one
     * pair from the other or from discount, so they can disagree.
     */
    private String zheweekprice;
    private String zhemonprice;
    private String photo;
    private String realname;
    private String score;
    private String depart;
    private String job;
    private String ordernum;
    private String hospital;
    /**
     * Prices are text. Parse them before comparing or doing arithmetic, because as strings "100"
     * sorts before "99".
     */
    private String weekprice;
    private String monprice;
    private String lasttime;
    private String lastnum;
    private String doctor_url;
    private String uid;

    public String getTimelistfree() {
        return timelistfree;
    }

    public int getDiscount() {
        return discount;
    }

    public String getZheweekprice() {
        return zheweekprice;
    }

    public String getZhemonprice() {
        return zhemonprice;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRealname() {
        return realname;
    }

    public String getScore() {
        return score;
    }

    public String getDepart() {
        return depart;
    }

    public String getJob() {
        return job;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getHospital() {
        return hospital;
    }

    public String getWeekprice() {
        return weekprice;
    }

    public String getMonprice() {
        return monprice;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getLastnum() {
        return lastnum;
    }

    public String getDoctor_url() {
        return doctor_url;
    }

    public String getUid() {
        return uid;
    }
}
