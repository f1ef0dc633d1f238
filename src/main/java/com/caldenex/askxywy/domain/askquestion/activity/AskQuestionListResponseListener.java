/*
 * Handles the reply to the first load of the question list. A valid reply is turned into list
 * items, which replace the adapter contents; then the doctor info is bound and the content view is
 * shown. Any other reply shows the error view.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.model.entity.AskQuestionEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

/**
 * 问题列表回调
 */
class AskQuestionListResponseListener implements ResponseCallback {
    final AskQuestionActivity activity;

    AskQuestionListResponseListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            AskQuestionEntity entity = (AskQuestionEntity) baseData.getData();
            List<AskQuestionBean> answerList = activity.buildQuestionItems(entity);

            //覆盖数据
            activity.contentAdapter.setData(answerList);

            //绑定医生信息
            activity.bindDoctorInfo();
            // The success view is shown only after the doctor info has been bound.
            activity.showSuccessView();
        } else {
            activity.showErrorView();
        }
    }
}
