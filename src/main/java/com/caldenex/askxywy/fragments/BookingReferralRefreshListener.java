/*
 * Restarts the booking list from page 1 on click. With a network it resets pageIndex and requests
 * that page, and the answer goes to the fragment's responseCallback. Without one it shows a
 * connection toast and stops the refresh indicator.
 */
package com.caldenex.askxywy.fragments;

import android.view.View;

import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;

class BookingReferralRefreshListener implements View.OnClickListener {
    final BookingReferralFragment fragment;

    BookingReferralRefreshListener(BookingReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (CookieHelper.isNetworkAvailable(this.fragment.context)) {
            this.fragment.pageIndex = 1;
            XywyApiRequests.getUserPlusList(this.fragment.pageIndex, this.fragment.pageSize, this.fragment.responseCallback, DatabaseRequestType.FastBooking_list);
        } else {
            IconToastUtils.showToast(this.fragment.context, "亲，请检查您的手机是否联网", 1);
            // No request is sent on this path, so the indicator is ended here directly.
            this.fragment.refreshView.setRefreshing(false);
        }

    }
}
