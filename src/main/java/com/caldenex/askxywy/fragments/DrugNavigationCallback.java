/*
 * Once the permission check reports granted, asks DrugFragment for its camera intent and passes it
 * to the fragment's file chooser.
 */
package com.caldenex.askxywy.fragments;

import vendor.tools.permission.core.PermissionHelper;
import android.content.Intent;

class DrugNavigationCallback implements PermissionHelper.CountDownListener {
    final DrugFragment owner;

    DrugNavigationCallback(DrugFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        Intent intent = this.owner.createCameraIntent();
        this.owner.launchFileChooser(intent);
    }
}
