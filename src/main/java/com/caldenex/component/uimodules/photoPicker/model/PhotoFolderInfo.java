package com.caldenex.component.uimodules.photoPicker.model;

import java.io.Serializable;
import java.util.List;

/**
 * One folder of pictures found in the media store: its name, its first picture as the cover and
 * all its pictures.
 */
public class PhotoFolderInfo implements Serializable {

    private int folderId;

    private String folderName;

    private PhotoInfo coverPhoto;

    private List<PhotoInfo> photoList;

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public PhotoInfo getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(PhotoInfo coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public List<PhotoInfo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoInfo> photoList) {
        this.photoList = photoList;
    }
}
