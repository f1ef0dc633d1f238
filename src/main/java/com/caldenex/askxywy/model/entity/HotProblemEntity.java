/*
 * One hot-question item with url, title, sex, age and createtime, all kept as strings; with no
 * setters, its fields are filled reflectively from JSON and read through getters.
 */
package com.caldenex.askxywy.model.entity;

public class HotProblemEntity {
    private String url;
    private String title;
    private String sex;
    private String age;
    private String createtime;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getCreatetime() {
        return createtime;
    }
}
