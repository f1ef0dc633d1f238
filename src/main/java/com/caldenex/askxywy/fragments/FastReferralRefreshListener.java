/*
 * Reloads the fast-booking list from page 1 on click when a network is available, sending the
 * answer to the fragment's callback. When offline it shows a connection toast and ends the refresh
 * spinner itself.
 */
package com.caldenex.askxywy.fragments;

import android.view.View;

import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;

class FastReferralRefreshListener implements View.OnClickListener {
    final FastReferralFragment fragment;

    FastReferralRefreshListener(FastReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(CookieHelper.isNetworkAvailable(this.fragment.getActivity())) {
            // Resetting page before the call makes the request carry page 1.
            this.fragment.page = 1;
            XywyApiRequests.getFastBookingList(this.fragment.page, this.fragment.pageSize, this.fragment.callback, DatabaseRequestType.FastBooking_list);
        } else {
            IconToastUtils.showToast(this.fragment.getActivity(), "亲，请检查您的手机是否联网", 1);
            this.fragment.refreshView.setRefreshing(false);
        }

    }
}
