/*
 * Click handler for the dialog's album entry. It opens the album if storage access is held;
 * otherwise it requests access and leaves the album launch to the manager's permission callback.
 */
package com.caldenex.askxywy.photo.picker;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import vendor.tools.permission.core.PermissionHelper;

class StoragePermissionClickListener implements View.OnClickListener {
    final PhotoPickerManager owner;
    final Dialog dialog;

    StoragePermissionClickListener(PhotoPickerManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String[] STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When hasPermissions does not report read and write storage as granted, both are
        // requested under code 10001. onPermissionResult maps that code back to openAlbum on
        // grant.
        if (!PermissionHelper.hasPermissions(owner.activity, STORAGE)) {
            // 未授权，去申请
            PermissionHelper.getInstance()
                    .requestPermissions(owner.activity,
                            STORAGE,
                            10001);
        } else {
            // 已经申请通过了
            owner.openAlbum();
        }
        // The dialog is dismissed on both branches.
        dialog.dismiss();
    }
}
