/*
 * Title bar listener for the add-drug screen. Only the right action does anything: it asks for
 * read-calendar permission and, once granted, continues through AddDrugCalendarPermissionCallback.
 */
package com.caldenex.askxywy.activities;

import vendor.tools.permission.core.PermissionHelper;

import com.caldenex.oauth.widget.title.TitleBarActionListener;

class AddDrugMenuListener implements TitleBarActionListener {
    final AddDrugAdministrationActivity activity;

    AddDrugMenuListener(AddDrugAdministrationActivity addDrugAdministrationActivity) {
        activity = addDrugAdministrationActivity;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        // 10000 is the request code given to the permission helper; the callback gets this
        // listener so it can reach the activity.
        PermissionHelper.getInstance().requestPermission(activity, "android.permission.READ_CALENDAR", 10000, new AddDrugCalendarPermissionCallback(this));
        // True reports the right click as handled; the other three actions return false.
        return true;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }

    @Override
    public boolean onBackClick() {
        return false;
    }
}
