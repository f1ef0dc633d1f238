package com.caldenex.askxywy.activities;

import base.common.permission.helper.PermissionHelper;

class AddDrugPermissionCallback implements PermissionHelper.CountDownListener {
    final AddDrugAdministrationActivity activity;

    AddDrugPermissionCallback(AddDrugAdministrationActivity addDrugAdministrationActivity) {
        activity = addDrugAdministrationActivity;
    }

    /**
     * saveRemind runs only once the requested permission has been granted.
     */
    @Override
    public void onGranted() {
        activity.saveRemind();
    }
}
