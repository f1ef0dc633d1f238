/*
 * Takes the service-phone reply. If the response check passes and the phone is non-empty, it shows
 * the number on the settings screen and stores it as the number callServicePhone dials.
 */
package com.caldenex.askxywy.domain.setting.activity;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.entity.ClientServicePhoneEntity;
import com.caldenex.oauth.service.network.ApiSigner;

class ServicePhoneResponseListener implements ResponseCallback {
   final SettingActivity activity;

   ServicePhoneResponseListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(BaseData data) {
      if(ApiSigner.checkResponse(this.activity, data, false)) {
         String phone = ((ClientServicePhoneEntity)data.getData()).getData().getPhone();
         // A null or empty phone keeps the default number set in the SettingActivity constructor.
         if(phone != null && phone.length() > 0) {
            this.activity.servicePhoneText.setText(phone);
            this.activity.servicePhone = phone;
         }
      }

   }
}
