/*
 * Receives the delete-user result. It closes the loading dialog first, then either moves to the
 * success screen and finishes the cancel screen, or shows the server's message as a toast.
 */
package com.caldenex.askxywy.domain.setting.activity;

import android.content.Intent;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.service.network.ApiSigner;

class CancelAccountResponseListener implements ResponseCallback {
   final CancelAccountActivity activity;

   CancelAccountResponseListener(CancelAccountActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(BaseData data) {
      this.activity.cancelLoadingDialog();
      // Finishing after startActivity removes the cancel screen, so it is not left behind the
      // success screen.
      if(ApiSigner.checkResponse(this.activity, data, false)) {
         Intent intent = new Intent(this.activity, CancelAccountSuccessActivity.class);
         this.activity.startActivity(intent);
         this.activity.finish();
      } else {
         this.activity.showToast(data.getMsg());
      }

   }
}
