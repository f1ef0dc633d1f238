/*
 * Handles the server reply to appending to a question. A non-null reply that passes checkResponse
 * shows a success toast and finishes AppendQuestionActivity. A reply that fails the check shows
 * the failure string and leaves the screen open.
 */
package com.caldenex.askxywy.domain.reward.activity;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

// response callback
class AppendQuestionResponseListener implements ResponseCallback {

    final AppendQuestionActivity activity;

    AppendQuestionResponseListener(AppendQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (baseData != null) {
            if (RequestBuilder.checkResponse(activity, baseData, false)) {
                // Both toasts use the application context, not the activity that finish closes on
                // the next line.
                IconToastUtils.showLongToast(XywyApp.getAppContext(), "追加成功");
                activity.finish();
            } else {
                IconToastUtils.showLongToastRes(XywyApp.getAppContext(), R.string.appendquestion_failed);
            }
        }
    }
}
