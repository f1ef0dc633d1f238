/*
 * Handles the server reply to a like request for the reply shown in TopicReplyDetailActivity. When
 * checkResponse accepts it, the locally stored like flag is flipped and the activity redraws its
 * like state.
 */
package com.caldenex.askxywy.community.activity;

import android.text.TextUtils;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class LikeResponseCallback implements ResponseCallback{

    final TopicReplyDetailActivity activity;

    LikeResponseCallback(TopicReplyDetailActivity activity){this.activity = activity;}

    @Override
    public void onResponse(BaseData posts) {
        if(RequestBuilder.checkResponse(activity, posts, true)){
            // An empty flag counts as not liked and becomes "1". "1" becomes "0", and any other
            // value becomes "1".
            if(TextUtils.isEmpty(activity.replyDetail.getData().getContentdic().getIslikes())){
                activity.replyDetail.getData().getContentdic().setIslikes("1");
            }else if(activity.replyDetail.getData().getContentdic().getIslikes().equals("1")){
                activity.replyDetail.getData().getContentdic().setIslikes("0");
            }else{
                activity.replyDetail.getData().getContentdic().setIslikes("1");
            }

            activity.refreshLikeState(true);

        }
    }
}
