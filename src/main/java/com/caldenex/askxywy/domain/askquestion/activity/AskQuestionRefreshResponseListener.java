/*
 * Handles the reply to a pull-to-refresh reload of the question list. A valid reply replaces the
 * list contents and refreshes the footer adapter, and an invalid one shows the error view; unlike
 * the first load, the doctor info is not bound again.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.model.entity.AskQuestionEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

/**
 * 刷新问题列表回调
 */
class AskQuestionRefreshResponseListener implements ResponseCallback {
    final AskQuestionActivity activity;

    AskQuestionRefreshResponseListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            AskQuestionEntity entity = (AskQuestionEntity) baseData.getData();
            List<AskQuestionBean> answerList = activity.buildQuestionItems(entity);

            activity.contentAdapter.setData(answerList);
            activity.footerAdapter.notifyDataSetChanged();
            activity.showSuccessView();
        } else {
            activity.showErrorView();
        }
        // Outside both branches, so the refresh spinner stops whether or not the reload worked.
        activity.refreshView.setRefreshing(false);
    }
}
