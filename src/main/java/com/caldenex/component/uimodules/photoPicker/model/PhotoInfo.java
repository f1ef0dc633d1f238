package com.caldenex.component.uimodules.photoPicker.model;

import java.io.Serializable;

/**
 * One picture of the picker: a local file (photoPath) or a network address (netWorkUrl), whether
 * it is selected, and once uploaded its size in pixels. Pictures travel between the screens in
 * intents, so two PhotoInfo are equal when they name the same file and address.
 */
public class PhotoInfo implements Serializable {

    private int photoId;

    private String photoPath;

    public String netWorkUrl;

    private boolean isSelected;

    /**
     * Set once the picture has been uploaded; netWorkUrl then holds its address.
     */
    public boolean isUpdate;

    private int width;

    private int height;

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getNetWorkUrl() {
        return netWorkUrl;
    }

    public void setNetWorkUrl(String netWorkUrl) {
        this.netWorkUrl = netWorkUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoInfo)) {
            return false;
        }
        PhotoInfo other = (PhotoInfo) o;
        return same(photoPath, other.photoPath) && same(netWorkUrl, other.netWorkUrl);
    }

    @Override
    public int hashCode() {
        return (photoPath != null ? photoPath.hashCode() : 0) * 31 + (netWorkUrl != null ? netWorkUrl.hashCode() : 0);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
