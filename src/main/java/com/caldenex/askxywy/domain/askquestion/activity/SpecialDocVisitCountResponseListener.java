/*
 * Handles the reply giving the remaining free visit count, then starts the patient list load. A
 * non-empty count shows the tip views and passes the number to updateFreeCountText, while an empty
 * count hides the tip.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.FreeCount1877Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 专家随访剩余次数回调
 */
class SpecialDocVisitCountResponseListener implements ResponseCallback {
    final SpecialDocVisitActivity activity;

    SpecialDocVisitCountResponseListener(SpecialDocVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (RequestBuilder.checkResponse(activity, baseData, false)) {
            FreeCount1877Entity entity = (FreeCount1877Entity) baseData.getData();
            String data = entity.getData();

            if (data != null && data.length() > 0) {
                activity.findViewById(R.id.fathergirlbefore).setVisibility(View.VISIBLE);
                activity.remainTipView.setVisibility(View.VISIBLE);
                // The count text must be an integer, because parseInt throws on anything else. For
                // example, "3" gives updateFreeCountText(true, 3), and "0" or "-1" gives (false,
                // 0).
                int count = Integer.parseInt(data);
                if (count > 0) {
                    activity.updateFreeCountText(true, count);
                } else {
                    activity.updateFreeCountText(false, 0);
                }
            } else {
                activity.remainTipView.setVisibility(View.GONE);
            }
        } else {
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(activity, msg);
            }
        }

        // Outside both branches, so the patient list loads even when this request fails.
        activity.loadMinePatients();
    }
}
