/*
 * Reloads the received-message list from page 1 when the load-failed view's button is tapped, or
 * shows a no-network toast and stops the refresh spinner when offline.
 */
package com.caldenex.askxywy.community.view;

import android.view.View;
import android.widget.Toast;

import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;

class ReloadClickListener implements View.OnClickListener {
    private final CommunityReceiverMsgView owner;

    ReloadClickListener(CommunityReceiverMsgView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (CookieHelper.isNetworkAvailable(owner.getContext())) {
            // page is reset before sending because the shared callback reads page when the
            // response arrives, and only page 1 takes the branch that replaces pageData.
            owner.page = 1;
            XywyApiRequests.getCommunityReceivedMsg(owner.userId, owner.page + "", "10", owner.responseCallback, "");
        } else {
            IconToastUtils.showToast(owner.getContext(), "亲，请检查您的手机是否联网", Toast.LENGTH_LONG);
            owner.swipIndex.setRefreshing(false);
        }
    }
}
