/*
 * Handles the server reply to a follow-up question sent from AppendAskActivity. It makes the title
 * bar's right button clickable again. On a non-null reply it shows a success or error toast and
 * closes the screen.
 */
package com.caldenex.askxywy.domain.reward.activity;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

// response callback
class AppendAskResponseListener implements ResponseCallback {

    final AppendAskActivity activity;

    AppendAskResponseListener(AppendAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // This runs before the null check, so the button becomes clickable again even when
        // baseData is null and the screen stays open.
        activity.mTitlebarTimedPromotions.setRightBtnClickable(true);
        if (baseData != null) {
            if (RequestBuilder.checkResponse(activity, baseData, false)) {
                IconToastUtils.showLongToast(activity, "追问成功");
                // AskDetailActivity is reopened only when channel equals detailChannelKey. The
                // constant is the receiver of equals, so a null channel just skips this step.
                if (AppendAskActivity.detailChannelKey.equals(activity.channel)) {
                    AskDetailActivity.start(activity, activity.questionId, activity.answerBean);
                }
            } else {
                IconToastUtils.showLongToast(activity, baseData.getMsg());
            }
            // The screen closes after both success and failure, but not when baseData is null.
            activity.finish();
        }
    }
}
