/*
 * Serializable holder for one advertisement: image address, link, start and end times, skip flag
 * and display time, all kept as Strings, so times and flags stay text that callers must parse
 * themselves. It has no logic; values come in through the constructor and can be replaced
 * afterwards by setters.
 */
package com.caldenex.askxywy.model.entity;

import java.io.Serializable;

/**
 * 广告实体类
 */
public class AdvertisementEntity implements Serializable {

    /**
     * 广告图片地址
     */
    private String img_url;

    /**
     * 广告链接地址
     */
    private String ad_url;

    /**
     * 广告开始时间
     */
    private String start_time;

    /**
     * 广告结束时间
     */
    private String end_time;

    /**
     * 是否跳过广告
     */
    private String is_skip;

    /**
     * 广告展示时间
     */
    private String view_time;

    /**
     * Takes all six values in declaration order; because every parameter is a String, swapping two
     * arguments compiles and silently stores them in the wrong fields.
     */
    public AdvertisementEntity(String img_url, String ad_url, String start_time, String end_time, String is_skip, String view_time) {
        this.img_url = img_url;
        this.ad_url = ad_url;
        this.start_time = start_time;
        this.end_time = end_time;
        this.is_skip = is_skip;
        this.view_time = view_time;
    }

    public String getAd_url() {
        return ad_url;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImg_url() {
        return img_url;
    }

    /**
     * Returns the raw string; no value is treated as true or false here.
     */
    public String getIs_skip() {
        return is_skip;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getView_time() {
        return view_time;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIs_skip(String is_skip) {
        this.is_skip = is_skip;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }
}
