package com.caldenex.askxywy.domain.web;

import android.content.Intent;

import lib.base.permission.helper.PermissionHelper;

class WebFragmentIntentCallback implements PermissionHelper.CountDownListener {
    final WebFragment$1 owner;

    WebFragmentIntentCallback(WebFragment$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onCountDown() {
        // After the permission countdown, the camera intent is passed to the image chooser.
        Intent intent = owner.fragment.createCameraIntent();
        owner.fragment.openImageChooser(intent);
    }
}
