/*
 * Positive callback of the cancel-account dialog. It logs an account event, shows the activity's
 * loading dialog and sends the delete-user request, whose reply goes to the activity's
 * cancelRequestListener.
 */
package com.caldenex.askxywy.domain.setting.activity;

import app.common.DialogHelper;
import app.session.callback.AccountCallbackDispatcher;

import com.caldenex.askxywy.request.XywyApiRequests;

class CancelAccountConfirmListener implements DialogHelper.ChoiceCallback {
   final CancelAccountActivity activity;

   CancelAccountConfirmListener(CancelAccountActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNegative() {
   }

   @Override
   public void onPositive() {
      AccountCallbackDispatcher.dispatchAccountEvent(this.activity, "b_my_sz_cancelaccount_confirm");
      // The dialog opened here is closed by cancelLoadingDialog when the response arrives.
      this.activity.showDialog();
      XywyApiRequests.deleteUser(this.activity.cancelRequestListener);
   }
}
