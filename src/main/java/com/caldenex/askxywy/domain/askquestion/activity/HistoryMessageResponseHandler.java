/*
 * Handles the history-message response for the question activity, which it reaches through its
 * owning detail callback. The loading dialog is dismissed first, whatever the outcome. When
 * checkResponse accepts the result, the data is cast to the history entity and converted by the
 * activity. The converted messages are set as the adapter's data, and then the wrapper adapter is
 * notified.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.GetMsg1722Entity;
import com.caldenex.askxywy.request.XywyBaseEntity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class HistoryMessageResponseHandler implements ResponseCallback {
    final AskQuestionDetailCallback owner;

    HistoryMessageResponseHandler(AskQuestionDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(com.caldenex.component.datarequest.neworkWrapper.BaseData result) {
        android.app.Dialog loadingDialog = owner.activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (XywyBaseEntity.checkResponse(owner.activity, result, true)) {
            GetMsg1722Entity entity = (GetMsg1722Entity) result.getData();
            owner.activity.questionAdapter.setData(
                owner.activity.convertMessages(entity));
            owner.activity.wrapperAdapter.notifyDataSetChanged();
        } else {
            // On failure, the server message is toasted only when it is non-empty, and a fixed
            // failure text always follows, so one failure can show two toasts.
            String message = result.getMsg();
            if (message != null && message.length() > 0) {
                IconToastUtils.showShortToast(owner.activity, message);
            }
            ToastUtils.showShortText(owner.activity, "读取历史消息失败");
        }
    }
}
