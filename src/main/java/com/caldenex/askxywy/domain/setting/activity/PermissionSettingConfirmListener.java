/*
 * Positive callback of the call-permission rationale dialog; it opens the system app details page
 * through SettingActivity.toSelfSetting, and declining does nothing.
 */
package com.caldenex.askxywy.domain.setting.activity;

import com.caldenex.askxywy.util.DialogFactory;

class PermissionSettingConfirmListener implements DialogFactory.ConfirmListener {
   final SettingActivity activity;

   PermissionSettingConfirmListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNegative() {
   }

   @Override
   public void onPositive() {
      this.activity.toSelfSetting(this.activity);
   }
}
