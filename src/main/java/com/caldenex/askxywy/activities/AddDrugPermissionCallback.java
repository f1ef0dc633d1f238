/*
 * Permission callback that saves the reminder on the add-drug screen once the requested permission
 * is granted; only the granted case is overridden here.
 */
package com.caldenex.askxywy.activities;

import vendor.tools.permission.core.PermissionHelper;

class AddDrugPermissionCallback implements PermissionHelper.CountDownListener {
    final AddDrugAdministrationActivity activity;

    AddDrugPermissionCallback(AddDrugAdministrationActivity addDrugAdministrationActivity) {
        activity = addDrugAdministrationActivity;
    }

    @Override
    public void onGranted() {
        activity.saveRemind();
    }
}
