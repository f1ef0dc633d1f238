/*
 * Handles the customer service phone response for SettingsActivity: when ApiSigner.checkResponse
 * accepts it, a non-empty phone number is shown in the activity's text view and stored in its
 * servicePhone field.
 */
package com.caldenex.oauth.activities;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.entity.ClientServicePhoneEntity;
import com.caldenex.oauth.service.network.ApiSigner;

/**
 * 客服电话监听器
 */
class ClientServicePhoneListener implements ResponseCallback {
    final SettingsActivity settingsActivity;

    ClientServicePhoneListener(SettingsActivity activity) {
        settingsActivity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        boolean succeed = ApiSigner.checkResponse(settingsActivity, response, true);
        if (succeed) {
            String phone = ((ClientServicePhoneEntity) response.getData()).getData().getPhone();
            // Null or empty numbers are skipped, so the text shown earlier stays.
            if (phone != null && phone.length() > 0) {
                settingsActivity.phoneNumberText.setText(phone);
                settingsActivity.servicePhone = phone;
            }
        }
    }
}
