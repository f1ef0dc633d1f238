package com.caldenex.askxywy.domain.web;

import android.content.Intent;

import lib.base.permission.helper.PermissionHelper;

class HeadlinesIntentCallback implements PermissionHelper.CountDownListener {
    final HeadlinesWebActivity$8 owner;

    HeadlinesIntentCallback(HeadlinesWebActivity$8 owner) {
        this.owner = owner;
    }

    @Override
    public void onCountDown() {
        // Runs when the permission countdown completes and hands the camera intent to the file
        // chooser.
        Intent intent = owner.activity.createCameraIntent();
        owner.activity.startFileChooser(intent);
    }
}
