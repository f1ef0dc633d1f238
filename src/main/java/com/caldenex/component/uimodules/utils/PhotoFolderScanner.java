/*
 * Queries the media store once, newest pictures first, and groups them into PhotoFolderInfo
 * folders in a single pass. Each row whose file exists becomes one PhotoInfo. That same object
 * goes into both the all-pictures folder and its bucket's folder, so selection flags set on one
 * are seen through the other. Buckets are kept in a LinkedHashMap so they come out in the order
 * they were first met. Failures while reading are printed and whatever was read so far is
 * returned.
 */
package com.caldenex.component.uimodules.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.caldenex.component.uimodules.photoPicker.model.PhotoFolderInfo;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the pictures of the media store, newest first, into folders. The first folder, "所有图片",
 * holds every picture; then comes one folder per bucket, in the order its newest picture appears.
 * Rows whose file is gone are skipped.
 */
public class PhotoFolderScanner {

    /**
     * The column order fixes the indexes 0 to 3 read from the cursor below.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    public static List<PhotoFolderInfo> scan(Context context) {
        List<PhotoFolderInfo> folders = new ArrayList<>();
        PhotoFolderInfo allFolder = new PhotoFolderInfo();
        allFolder.setFolderId(0);
        allFolder.setFolderName("所有图片");
        allFolder.setPhotoList(new ArrayList<PhotoInfo>());
        folders.add(allFolder);

        Map<Integer, PhotoFolderInfo> bucketFolders = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int photoId = cursor.getInt(0);
                    String path = cursor.getString(1);
                    int bucketId = cursor.getInt(2);
                    String bucketName = cursor.getString(3);
                    // Rows with no path, or whose file no longer exists, add nothing to any
                    // folder.
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    PhotoInfo photo = new PhotoInfo();
                    photo.setPhotoId(photoId);
                    photo.setPhotoPath(path);
                    allFolder.getPhotoList().add(photo);

                    PhotoFolderInfo folder = bucketFolders.get(bucketId);
                    if (folder == null) {
                        folder = new PhotoFolderInfo();
                        folder.setFolderId(bucketId);
                        folder.setFolderName(bucketName);
                        // Rows arrive newest first, so a bucket's cover is its newest picture.
                        folder.setCoverPhoto(photo);
                        folder.setPhotoList(new ArrayList<PhotoInfo>());
                        bucketFolders.put(bucketId, folder);
                    }
                    folder.getPhotoList().add(photo);
                }
            }
        } catch (Exception e) {
            // A failed query or read still returns the folders built so far, always including the
            // all-pictures folder.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // An empty scan leaves the all-pictures folder with no cover.
        if (!allFolder.getPhotoList().isEmpty()) {
            allFolder.setCoverPhoto(allFolder.getPhotoList().get(0));
        }
        folders.addAll(bucketFolders.values());
        return folders;
    }
}
