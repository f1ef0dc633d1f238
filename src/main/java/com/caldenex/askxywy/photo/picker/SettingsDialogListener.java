/*
 * Button handler for the permission rationale dialog: the positive button opens this app's system
 * settings page through the manager, and the negative button does nothing.
 */
package com.caldenex.askxywy.photo.picker;

import android.app.Activity;

import com.caldenex.askxywy.util.DialogFactory;

class SettingsDialogListener implements DialogFactory.ConfirmListener {
    final PhotoPickerManager owner;
    final Activity activity;

    SettingsDialogListener(PhotoPickerManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        owner.openAppSettings(activity);
    }

    @Override
    public void onNegative() {

    }
}
