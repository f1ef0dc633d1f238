/*
 * Click handler for the dialog's camera entry. It launches the camera right away if permission is
 * already held; otherwise it requests permission and leaves the launch to the manager's permission
 * callback.
 */
package com.caldenex.askxywy.photo.picker;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import vendor.tools.permission.core.PermissionHelper;

class CameraPermissionClickListener implements View.OnClickListener {
    final PhotoPickerManager owner;
    final Dialog dialog;

    CameraPermissionClickListener(PhotoPickerManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String[] CAMERA = new String[]{Manifest.permission.CAMERA};
        // Code 10000 is the one that onPermissionResult maps back to openCamera once the user
        // grants access.
        if (!PermissionHelper.hasPermissions(owner.activity, CAMERA)) {
            // 未授权，去申请
            PermissionHelper.getInstance().requestPermissions(owner.activity,
                            CAMERA,
                            10000);
        } else {
            // 已经申请通过了
            owner.openCamera();
        }
        // Runs on both branches, so the dialog closes whether the camera opens or a permission
        // prompt appears.
        dialog.dismiss();
    }
}
