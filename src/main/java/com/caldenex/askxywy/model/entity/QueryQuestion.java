/*
 * Holds one question's fields with plain setters and getters. hurryuptime, over and qgrade are
 * ints defaulting to 0, picture is a list of Strings, and the remaining fields are Strings. hint
 * alone starts as an empty string, so getHint returns "" rather than null until setHint is called,
 * while every other String field reads null when unset.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class QueryQuestion {
    private String title;
    private String detail;
    private String supply;
    /**
     * Stored and returned by reference, and null until setPicture runs, so callers iterating it
     * need a null check first.
     */
    private List<String> picture;
    /**
     * Primitive int, reading as 0 when unset, like over and qgrade.
     */
    private int hurryuptime;
    /**
     * intime and createtime are separate Strings with no parsing here; neither is derived from the
     * other.
     */
    private String intime;
    private int over;
    private String subject;
    private int qgrade;
    private String status;
    private String age;
    private String sex;
    /**
     * The empty default means getHint yields "" when the setter never ran. setHint(null) still
     * stores null, so a non-null result is not guaranteed once the setter has been called.
     */
    private String hint = "";
    private String sick;
    private String createtime;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getSupply() {
        return supply;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public List<String> getPicture() {
        return picture;
    }

    public void setHurryuptime(int hurryuptime) {
        this.hurryuptime = hurryuptime;
    }

    public int getHurryuptime() {
        return hurryuptime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getIntime() {
        return intime;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public int getOver() {
        return over;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setQgrade(int qgrade) {
        this.qgrade = qgrade;
    }

    public int getQgrade() {
        return qgrade;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public void setSick(String sick) {
        this.sick = sick;
    }

    public String getSick() {
        return sick;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
