/*
 * Once the read-calendar permission asked for by the add-drug title bar is granted, goes on to the
 * activity's calendar permission request through the stored menu listener.
 */
package com.caldenex.askxywy.activities;

import vendor.tools.permission.core.PermissionHelper;

class AddDrugCalendarPermissionCallback implements PermissionHelper.CountDownListener {
    final AddDrugMenuListener menuListener;

    AddDrugCalendarPermissionCallback(AddDrugMenuListener addDrugMenuListener) {
        menuListener = addDrugMenuListener;
    }

    @Override
    public void onGranted() {
        menuListener.activity.requestCalendarPermission();
    }
}
