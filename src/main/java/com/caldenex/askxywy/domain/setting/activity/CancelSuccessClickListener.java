/*
 * Routes taps on the success screen's title-bar back image to logoutAndGoHome, the same exit as
 * the other back controls.
 */
package com.caldenex.askxywy.domain.setting.activity;

import android.view.View;

class CancelSuccessClickListener implements View.OnClickListener {
   final CancelAccountSuccessActivity activity;

   CancelSuccessClickListener(CancelAccountSuccessActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.logoutAndGoHome();
   }
}
