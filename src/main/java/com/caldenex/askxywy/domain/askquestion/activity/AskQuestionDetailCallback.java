/*
 * Handles the question-detail response. When the shared response check passes, the detail entity
 * is applied to the activity and the status view is redrawn. The chat history for the same
 * question is then requested, with a HistoryMessageResponseHandler built around this callback. If
 * the check fails, the activity's error view is shown instead.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.QuesDetail1707Entity;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 问题详情的返回处理，成功后请求聊天记录
 */
class AskQuestionDetailCallback implements ResponseCallback {

    final AskQuestionActivityNew activity;

    AskQuestionDetailCallback(AskQuestionActivityNew activity){
        this.activity = activity ;
    }

    @Override
    public void onResponse(BaseData data) {
        if (RequestBuilder.checkResponse(activity, data, true)) {
            QuesDetail1707Entity detailEntity = (QuesDetail1707Entity) data
                    .getData();

            // The detail is applied and the status view refreshed before the history request
            // starts, so both are already on screen if that request later fails.
            activity.applyDetail(detailEntity);
            activity.refreshStatusView();
            ResponseCallback callback = new HistoryMessageResponseHandler(this);
            ApiRequests.getMsgDetail(activity.questionId, callback,
                    "");
        } else {
            activity.showErrorView();
        }
    }
}
