/*
 * Permission callback: once granted, it builds the fragment's camera intent and passes it to
 * openImageChooser, so choosing only starts after the grant.
 */
package com.caldenex.askxywy.domain.web;

import android.content.Intent;

import vendor.tools.permission.core.PermissionHelper;

class WebFragmentIntentCallback implements PermissionHelper.CountDownListener {
    final WebFragment fragment;

    WebFragmentIntentCallback(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        Intent intent = fragment.createCameraIntent();
        fragment.openImageChooser(intent);
    }
}
