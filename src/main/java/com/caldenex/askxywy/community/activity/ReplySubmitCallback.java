/*
 * Closes the reply dialog on every response. On success it shows a toast, refreshes the comment
 * hint and reloads the reply detail so the new reply is listed.
 */
package com.caldenex.askxywy.community.activity;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

// 回复提交回调实现
class ReplySubmitCallback implements ResponseCallback {

    final TopicReplyDetailActivity activity;

    ReplySubmitCallback(TopicReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData posts) {
        activity.dismissReplyDialog();
        if (RequestBuilder.checkResponse(activity, posts, false)) {
            IconToastUtils.showIconToast(activity, "回复成功", R.drawable.img_toast_logo);
            activity.updateCommentHint();
            activity.loadReplyDetail();
        } else if (!posts.isIntermediate()) {
            IconToastUtils.showIconToast(activity, "回复失败", R.drawable.icon_broken);
        }
    }
}
