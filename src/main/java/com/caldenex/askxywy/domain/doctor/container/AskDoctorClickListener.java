/*
 * Handles a tap on a post item's consult button. It records an analytics event, then asks the
 * shared container callback to open consultation, keyed by ASK_QUESTION_ACTION with no bundle, but
 * only if the item's doctor and its user id are present.
 */
package com.caldenex.askxywy.domain.doctor.container;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class AskDoctorClickListener implements View.OnClickListener {
    final DocQuestionPostItemContainer postContainer;
    final DocQuestionPostItemContainer.PostItem postItem;

    AskDoctorClickListener(DocQuestionPostItemContainer postContainer, DocQuestionPostItemContainer.PostItem postItem) {
        this.postContainer = postContainer;
        this.postItem = postItem;
    }

    @Override
    public void onClick(View v) {
        //点击咨询按钮
        AnalyticsHelper.trackEvent(postContainer.context, "b_rmwd_ywbd_xqy_xtzx_allclick");
        // The analytics event above is tracked even when this guard returns early.
        if (postItem.getDoctor() == null || postItem.getDoctor().getUser_id() == null) {
            return;
        }
        String doctorId = postItem.getDoctor().getUser_id();
        if (doctorId == null) {
            return;
        }
        if (postContainer.actionCallback != null) {
            postContainer.actionCallback.onResult(DocQuestionPostItemContainer.ASK_QUESTION_ACTION, null); //跳转到咨询页面
        }
    }
}
