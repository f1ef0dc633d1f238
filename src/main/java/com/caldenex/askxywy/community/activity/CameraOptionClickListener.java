/*
 * Handles the camera choice in the photo-source dialog of the publish screen by closing the dialog
 * and then requesting the camera permission.
 */
package com.caldenex.askxywy.community.activity;

import android.app.Dialog;
import android.view.View;

import vendor.tools.permission.core.PermissionHelper;

class CameraOptionClickListener implements View.OnClickListener {
    final PublishTopicActivity activity;
    final Dialog dialog;

    CameraOptionClickListener(PublishTopicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 10000 is the request code; the callback reaches the activity through this listener.
        PermissionHelper.getInstance().requestPermission(activity, "android.permission.CAMERA", 10000, new CameraPermissionCallback(this));
    }
}
