/*
 * Finishes a comment post: the reply target is cleared and the success view shown for any reply,
 * and a successful reply then triggers a toast and a refresh.
 */
package com.caldenex.askxywy.domain.web;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class HeadlinesCommentResponseListener implements ResponseCallback {
    final HeadlinesWebActivity activity;

    HeadlinesCommentResponseListener(HeadlinesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        // These two calls run before the response check, so the reply state is reset even when
        // posting fails.
        activity.clearReplyTarget();
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, response, true)) {
            IconToastUtils.showLongToast(activity, "评论成功");
            // Photo articles reload only the comment list; other articles reload the page with
            // isFirstLoad set, so onPageFinished calls cScroll again.
            if (activity.isPhoto) {
                activity.loadComments();
            } else {
                activity.isFirstLoad = true;
                activity.fragmentWebview.reload();
            }
        }
    }
}
