package com.caldenex.oauth.activities;

import vendor.tools.permission.core.PermissionHelper;

/**
 * Opens the gallery for a new avatar once its permission is granted.
 */
class PreviewGalleryPermissionCallback implements PermissionHelper.CountDownListener {
    final ImagePreviewActivity activity;

    PreviewGalleryPermissionCallback(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.openGallery();
    }
}
