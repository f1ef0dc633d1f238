/*
 * One consultation module entry with img_url, main_title, sub_title and url strings; the fields
 * have only getters, so reflective JSON reading fills them.
 */
package com.caldenex.askxywy.model.entity;

public class OnlineConsultationModular {
    private String img_url;
    private String main_title;
    private String sub_title;
    private String url;

    public String getImg_url() {
        return img_url;
    }

    public String getMain_title() {
        return main_title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getUrl() {
        return url;
    }
}
