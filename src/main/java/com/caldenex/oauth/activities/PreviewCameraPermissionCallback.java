package com.caldenex.oauth.activities;

import vendor.tools.permission.core.PermissionHelper;

/**
 * Opens the camera for a new avatar once its permission is granted.
 */
class PreviewCameraPermissionCallback implements PermissionHelper.CountDownListener {
    final ImagePreviewActivity activity;

    PreviewCameraPermissionCallback(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.openCamera();
    }
}
