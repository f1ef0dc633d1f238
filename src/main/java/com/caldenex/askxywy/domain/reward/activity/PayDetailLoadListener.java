/*
 * Response callback for QuestionDetailForPayActivity. It calls showSuccessView, and when the reply
 * passes checkResponse it stores the whole entity on the activity and passes its inner data to
 * fillDetail.
 */
package com.caldenex.askxywy.domain.reward.activity;

import com.caldenex.askxywy.model.entity.QuestionDetailForPayEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PayDetailLoadListener implements ResponseCallback {

    final QuestionDetailForPayActivity activity;

    PayDetailLoadListener(QuestionDetailForPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            QuestionDetailForPayEntity entity = (QuestionDetailForPayEntity) baseData.getData();
            // The entity is stored before fillDetail runs, so payEntity already holds the new
            // reply while the page is being filled.
            activity.payEntity = entity;
            activity.fillDetail(entity.getData());
        }
    }
}
