/*
 * Holds the data for one circle: the strings circle_name, circle_desc, icon_url and createtime,
 * the ints attentnum, topicnum and isatten, and toplist, a list of TopTopicModel entries. Every
 * field has a plain getter and setter, and no setter checks its input.
 */
package com.caldenex.askxywy.community.model;

import java.util.List;

public class CircleDetailModel {

    private String circle_name;
    private String circle_desc;
    private int attentnum;
    private int topicnum;
    /**
     * isatten is stored as a plain int, and nothing here limits it to particular values.
     */
    private int isatten;
    private String icon_url;
    /**
     * createtime stays a string; no date parsing happens in this class.
     */
    private String createtime;
    /**
     * toplist stays null until setToplist is called. getToplist returns the stored list itself, so
     * changes a caller makes to it also change this model.
     */
    private List<TopTopicModel> toplist;

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public void setAttentnum(int attentnum) {
        this.attentnum = attentnum;
    }

    public void setTopicnum(int topicnum) {
        this.topicnum = topicnum;
    }

    public void setIsatten(int isatten) {
        this.isatten = isatten;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public int getAttentnum() {
        return attentnum;
    }

    public int getTopicnum() {
        return topicnum;
    }

    public int getIsatten() {
        return isatten;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<TopTopicModel> getToplist() {
        return toplist;
    }

    public void setToplist(List<TopTopicModel> toplist) {
        this.toplist = toplist;
    }
}
