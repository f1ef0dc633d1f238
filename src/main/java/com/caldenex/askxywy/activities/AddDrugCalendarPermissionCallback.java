package com.caldenex.askxywy.activities;

import vendor.tools.permission.core.PermissionHelper;

class AddDrugCalendarPermissionCallback implements PermissionHelper.CountDownListener {
    final AddDrugMenuListener binder;

    AddDrugCalendarPermissionCallback(AddDrugMenuListener addDrugMenuListener) {
        binder = addDrugMenuListener;
    }

    /**
     * Runs only after the permission is granted, and reaches the activity through the menu
     * listener.
     */
    @Override
    public void onGranted() {
        binder.activity.requestCalendarPermission();
    }
}
