/*
 * Dialog callbacks for storage access. The positive choice opens the app's own settings page
 * through MainActivity.toSelfSetting. The negative choice asks again for read and write external
 * storage with request code 101, and the permission result comes back under that code.
 */
package com.caldenex.askxywy.domain.home.activity;

import android.Manifest;

import com.caldenex.askxywy.util.DialogFactory;

class StoragePermissionListener implements DialogFactory.ConfirmListener {
    final MainActivity mainActivity;

    StoragePermissionListener(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public void onPositive() {
        MainActivity.toSelfSetting(mainActivity);
    }

    @Override
    public void onNegative() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        mainActivity.requestPermissionsCompat(permissions,101);
    }
}
