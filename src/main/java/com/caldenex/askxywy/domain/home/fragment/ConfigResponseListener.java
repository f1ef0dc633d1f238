/*
 * Applies a switch-config response to the home screen. Once RequestBuilder.checkResponse accepts
 * the response, the index, wzyy_order and cf_order values of the xywy section are copied into the
 * SwitchConfig singleton. The fragment's medicationView visibility is then set from the stored
 * index.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.view.View;

import com.caldenex.askxywy.util.SwitchConfig;
import com.caldenex.askxywy.model.entity.SwitchsWZYY;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.askxywy.request.RequestBuilder;

class ConfigResponseListener implements ResponseCallback {

    final HomeFragment fragment;

    ConfigResponseListener(HomeFragment homeFragment){
        fragment = homeFragment;
    }

    @Override
    public void onResponse(BaseData response) {
        if (RequestBuilder.checkResponse(fragment.getActivity(), response, true)) {
            SwitchsWZYY switchsWZYY = (SwitchsWZYY) response.getData();
            // A null payload or a null inner data object skips the update, and SwitchConfig keeps
            // its earlier values.
            if (switchsWZYY != null && switchsWZYY.getData() != null) {
                SwitchConfig.getInstance().setIndex(switchsWZYY.getData().getXywy().getIndex());
                SwitchConfig.getInstance().setWzyyOrder(switchsWZYY.getData().getXywy().getWzyy_order());
                SwitchConfig.getInstance().setCfOrder(switchsWZYY.getData().getXywy().getCf_order());


                // Reads back the value just stored, so this response's index picks the branch;
                // equals needs that stored index to be non-null.
                if (SwitchConfig.getInstance().getIndex().equals("1")) {
                    fragment.medicationView.setVisibility(View.GONE);
                } else {
                    fragment.medicationView.setVisibility(View.GONE);
                }
            }
        }
    }
}
