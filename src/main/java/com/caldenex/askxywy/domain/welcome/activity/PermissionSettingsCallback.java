/*
 * Handles the dialog that explains why phone state access is needed. Cancelling gives up on phone
 * state and moves on to the storage request. Going to settings opens the system page for this app.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.Manifest.permission;

import com.caldenex.askxywy.util.DialogFactory;

class PermissionSettingsCallback implements DialogFactory.ConfirmListener {
    final WelcomeActivity activity;

    PermissionSettingsCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        // The result of this request comes back to WelcomeActivity.onRequestPermissionsResult
        // under storageRequestCode, like any other storage request.
        String[] needApplyPermissionArrayS = {
                permission.READ_EXTERNAL_STORAGE,
                permission.WRITE_EXTERNAL_STORAGE
        };
        activity.askPermissions(needApplyPermissionArrayS, activity.storageRequestCode);
    }

    @Override
    public void onPositive() {
        // The phone state code makes onResume continue with the storage step on return.
        activity.openAppSettings(activity, activity.phoneStateRequestCode);// 去应用详情界面授权
    }
}
