/*
 * Opens the camera on the publish screen once the camera permission is granted; only the granted
 * case is handled.
 */
package com.caldenex.askxywy.community.activity;

import vendor.tools.permission.core.PermissionHelper;

class CameraPermissionCallback implements PermissionHelper.CountDownListener {
    final CameraOptionClickListener holder;

    CameraPermissionCallback(CameraOptionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onGranted() {
        holder.activity.openCamera();
    }
}
