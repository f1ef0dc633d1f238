/*
 * Handles the free-count response for SpecialDocVisitActivityV2. A passing check with a non-empty
 * count shows the add-patient layout and count text, then calls showFreeCountText with the count
 * when it is positive, or with false and zero otherwise. An empty count hides the text. A failed
 * check toasts the server message if there is one. After any of these outcomes, requestFreeCount
 * is called on the activity.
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
 * 免费次数的返回处理
 */
class SpecialDocCountCallback implements ResponseCallback {

    final SpecialDocVisitActivityV2 activity;

    SpecialDocCountCallback(SpecialDocVisitActivityV2 activity){
        this.activity = activity ;
    }

    @Override
    public void onResponse(BaseData data) {
        if (RequestBuilder.checkResponse(activity, data, false)) {
            FreeCount1877Entity entity = (FreeCount1877Entity) data.getData();
            String countStr = entity.getData();
            if (countStr != null && countStr.length() > 0) {
                activity.findViewById(R.id.layout_add_patient).setVisibility(View.VISIBLE);
                activity.freeCountText.setVisibility(View.VISIBLE);
                // For example, "3" gives showFreeCountText(true, 3), and "0" or "-1" gives (false,
                // 0); a non-numeric string makes parseInt throw before requestFreeCount runs.
                int count = Integer.parseInt(countStr);
                if (count > 0) {
                    activity.showFreeCountText(true, count);
                } else {
                    activity.showFreeCountText(false, 0);
                }
            } else {
                activity.freeCountText.setVisibility(View.GONE);
            }
        } else {
            String errorInfo = data.getMsg();
            if (errorInfo != null && errorInfo.length() > 0)
                IconToastUtils.showShortToast(activity, errorInfo);
        }
        activity.requestFreeCount();
    }
}
