/*
 * Mutable holder for one pager item: an image, a name and a web URL. name can be set but has no
 * getter, so it cannot be read back through this class.
 */
package com.caldenex.askxywy.model.entity;

public class AutoScrollPagerBean {
    private String img;
    private String name;
    private String weburl;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }
}
