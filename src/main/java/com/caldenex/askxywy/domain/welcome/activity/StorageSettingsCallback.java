/*
 * Handles the dialog that explains why storage access is needed. Cancelling continues to the
 * welcome screen without it. Going to settings stores storageRequestCode, so onResume shows the
 * welcome screen once the user returns.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import com.caldenex.askxywy.util.DialogFactory;

class StorageSettingsCallback implements DialogFactory.ConfirmListener {
    final WelcomeActivity activity;

    StorageSettingsCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        activity.showWelcomeFragment();
    }

    @Override
    public void onPositive() {
        activity.openAppSettings(activity, activity.storageRequestCode);// 去应用详情界面授权
    }
}
