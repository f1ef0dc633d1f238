/*
 * Response callback for the reply detail screen that keeps the activity but takes no action on a
 * response, since onResponse is empty.
 */
package com.caldenex.askxywy.community.activity;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ReplyDetailResponseListener implements ResponseCallback {
    final TopicReplyDetailActivity activity;

    ReplyDetailResponseListener(TopicReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData data) {
    }
}
