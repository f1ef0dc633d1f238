/*
 * Positive callback of the settings logout dialog. It dispatches the account callback and calls
 * the message helper, then opens the login screen with "TOKEN" as the account argument. Finally it
 * broadcasts the login status and finishes the settings screen.
 */
package com.caldenex.askxywy.domain.setting.activity;

import app.common.LoginNavigator;
import app.session.MessageNotifier;
import app.session.UserSession;
import app.session.callback.AccountCallbackDispatcher;

import com.caldenex.askxywy.util.DialogFactory;

class LogoutConfirmListener implements DialogFactory.ConfirmListener {
   final SettingActivity activity;

   LogoutConfirmListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNegative() {
   }

   @Override
   public void onPositive() {
      AccountCallbackDispatcher.dispatchAccountOpened(this.activity);
      MessageNotifier.showDefaultMessage(this.activity);
      LoginNavigator.openLoginWithAccount(this.activity, "TOKEN");
      UserSession.getInstance().broadcastLoginStatus();
      this.activity.finish();
   }
}
