/*
 * Describes one image by URL and size, and is Serializable so it can travel inside serialized
 * models; width and height stay text, and only the URL can be replaced.
 */
package com.caldenex.askxywy.community.model;

import java.io.Serializable;

public class ImageModel implements Serializable {
    private String img_url;
    private String width;
    private String height;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
