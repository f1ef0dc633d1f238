/*
 * Completes a push-off request: confirming turns push off and keeps the switch off, while
 * declining sets the switch back to checked.
 */
package com.caldenex.askxywy.domain.setting.activity;

import com.igexin.sdk.PushManager;
import com.caldenex.askxywy.util.DialogFactory;

class PushOffConfirmListener implements DialogFactory.ConfirmListener {
   final PushCheckedChangeListener settingListener;

   PushOffConfirmListener(PushCheckedChangeListener settingListener) {
      this.settingListener = settingListener;
   }

   @Override
   public void onNegative() {
      // Because the switch changes from off to on, setChecked(true) fires
      // PushCheckedChangeListener again, which turns push back on.
      this.settingListener.activity.pushSwitch.setChecked(true);
   }

   @Override
   public void onPositive() {
      PushManager.getInstance().turnOffPush(this.settingListener.activity);
      this.settingListener.activity.pushSwitch.setChecked(false);
   }
}
