/*
 * Handles the question detail reply on the pay screen. It ends the loading state, stores the
 * entity through updateDetailModel and binds the page from the activity's questionDetail. An
 * invalid reply shows the server message as a toast if it is non-empty.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.OrderDetail1720Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 问题详情获取回调
 */
class QuestionDetailForPayResponseListener implements ResponseCallback {
    final QuestionDetailForPayActivityNew activity;

    QuestionDetailForPayResponseListener(QuestionDetailForPayActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            OrderDetail1720Entity entity = (OrderDetail1720Entity) baseData.getData();
            activity.updateDetailModel(entity);

            // The page is bound from the activity field, not from the entity directly. Binding is
            // skipped while that field is null.
            if (activity.questionDetail != null) {
                activity.bindDetailPage(activity.questionDetail);
            }
        } else {
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(activity, msg);
            }
        }
    }
}
