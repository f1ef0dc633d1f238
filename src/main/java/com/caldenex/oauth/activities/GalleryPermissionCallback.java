package com.caldenex.oauth.activities;

import vendor.tools.permission.core.PermissionHelper;

/**
 * Opens the gallery for a new avatar once its permission is granted.
 */
class GalleryPermissionCallback implements PermissionHelper.CountDownListener {
    final CompleteInfoActivity activity;

    GalleryPermissionCallback(CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.openGallery();
    }
}
