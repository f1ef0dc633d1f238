/*
 * A Serializable holder that pairs a PhotoInfo with a network image URL and an integer width and
 * height. It has plain getters and setters.
 */
package com.caldenex.askxywy.community.model;

import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.io.Serializable;

public class PhotoInfoForUpload implements Serializable{
    /**
     * netImageUrl starts as an empty string rather than null, and it stays that way until a setter
     * replaces it.
     */
    private String netImageUrl = "";
    private int netWidth;
    private int netHeight;

    public int getNetHeight() {
        return netHeight;
    }

    public String getNetImageUrl() {
        return netImageUrl;
    }

    public int getNetWidth() {
        return netWidth;
    }

    public PhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    public void setNetHeight(int netHeight) {
        this.netHeight = netHeight;
    }

    public void setNetImageUrl(String netImageUrl) {
        this.netImageUrl = netImageUrl;
    }

    public void setNetWidth(int netWidth) {
        this.netWidth = netWidth;
    }

    public void setPhotoInfo(PhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
    }

    /**
     * photoInfo is not transient, so it is written whenever this object is serialized. If it is
     * non-null and its class is not Serializable, writing fails with NotSerializableException.
     */
    private PhotoInfo photoInfo;
}
