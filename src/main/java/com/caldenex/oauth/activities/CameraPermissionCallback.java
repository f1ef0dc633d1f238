package com.caldenex.oauth.activities;

import vendor.tools.permission.core.PermissionHelper;

/**
 * Opens the camera for a new avatar once its permission is granted.
 */
class CameraPermissionCallback implements PermissionHelper.CountDownListener {
    final CompleteInfoActivity activity;

    CameraPermissionCallback(CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.openCamera();
    }
}
