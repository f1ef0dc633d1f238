/*
 * Permission callback: once permission is granted, it builds the activity's camera intent and
 * hands it to startFileChooser, so the chooser only opens after the grant.
 */
package com.caldenex.askxywy.domain.web;

import android.content.Intent;

import vendor.tools.permission.core.PermissionHelper;

class HeadlinesIntentCallback implements PermissionHelper.CountDownListener {
    final HeadlinesWebActivity activity;

    HeadlinesIntentCallback(HeadlinesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent intent = activity.createCameraIntent();
        activity.startFileChooser(intent);
    }
}
