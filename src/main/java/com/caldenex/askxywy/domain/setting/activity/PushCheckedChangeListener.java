/*
 * Reacts to the settings push switch. Turning it on enables push at once through the push SDK's
 * PushManager. Turning it off only opens a confirmation dialog and leaves the actual change to
 * PushOffConfirmListener.
 */
package com.caldenex.askxywy.domain.setting.activity;

import android.widget.CompoundButton;

import lib.base.log.LogUtils;

import com.igexin.sdk.PushManager;
import com.caldenex.askxywy.util.DialogFactory;

class PushCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   /**
    * Package-visible so PushOffConfirmListener can reach the activity's pushSwitch.
    */
   final SettingActivity activity;

   PushCheckedChangeListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if(isChecked) {
         LogUtils.log("\u9009\u62e9\u81ea\u52a8\u4fdd\u5b58\uff01" + isChecked);
         // No dialog on this path, so the switch and the push state agree right away.
         PushManager.getInstance().turnOnPush(this.activity);
      } else {
         LogUtils.log("\u53d6\u6d88\u81ea\u52a8\u4fdd\u5b58\uff01" + isChecked);
         // turning push off needs a confirmation; the switch is reset if it is declined
         DialogFactory.showPolicyDialog(this.activity, "\u63a8\u9001\u8bbe\u7f6e", "\u5173\u95ed\u5065\u5eb7\u52a9\u624bAPP\u7684\u63a8\u9001\u529f\u80fd\uff0c\u60a8\u5c06\u9519\u8fc7\u5f88\u591a\u91cd\u8981\u7684\u4fe1\u606f\uff0c\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u5417?", "\u786e\u5b9a", "\u53d6\u6d88", false, new PushOffConfirmListener(this));
      }
   }
}
