/*
 * Retries the publish-message request for the owner's current pageIndex with the owner's shared
 * callback, or shows a no-network toast and stops the refresh spinner when offline.
 */
package com.caldenex.askxywy.community.view;

import android.view.View;
import android.widget.Toast;

import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;

class PublishRetryListener implements View.OnClickListener {
    private final CommunityPublishMsgView owner;

    PublishRetryListener(CommunityPublishMsgView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (CookieHelper.isNetworkAvailable(owner.getContext())) {
            // pageIndex is not reset here, so the retry asks for whichever page the owner last
            // stored.
            XywyApiRequests.getCommunityPublishMsg(owner.userId, owner.pageIndex + "", "10", owner.responseCallback, "");
        } else {
            IconToastUtils.showToast(owner.getContext(), "亲，请检查您的手机是否联网", Toast.LENGTH_LONG);
            owner.swipIndex.setRefreshing(false);
        }
    }
}
