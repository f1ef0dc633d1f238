/*
 * Applies paged fast-booking results to FastReferralFragment. Message 1000 shows the first page
 * held in the static FastReferralFragment.bookingList, and message 2000 appends moreBookingList
 * onto that list. Because bookingList is static, every FastReferralFragment instance sees the same
 * merged rows, and FastReferralItemClickListener reads taps from it.
 */
package com.caldenex.askxywy.fragments;

import android.os.Handler;
import android.os.Message;

class FastReferralHandler extends Handler {
    final FastReferralFragment fragment;

    FastReferralHandler(FastReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            // first page loaded
            case 1000:
                if(FastReferralFragment.bookingList.getData() != null) {
                    this.fragment.adapter.setItems(FastReferralFragment.bookingList.getData().getList());
                    // A null list or fewer than 10 rows marks the first page as the last one. For
                    // example, 3 rows set the loading flag and show the end footer, while a full
                    // page resets the footer.
                    if(FastReferralFragment.bookingList.getData().getList() == null || FastReferralFragment.bookingList.getData().getList().size() < 10) {
                        this.fragment.listView.setLoading(true);
                        this.fragment.listView.showFooterText("已经到底了");
                    } else {
                        this.fragment.listView.resetFooter();
                    }

                    this.fragment.updateEmptyState();
                }
                break;
            // next page loaded
            case 2000:
                if(this.fragment.moreBookingList.getData() != null && this.fragment.moreBookingList.getData().getList() != null) {
                    FastReferralFragment.bookingList.getData().getList().addAll(this.fragment.moreBookingList.getData().getList());
                    // setItems gets the whole merged static list, not just the new page.
                    this.fragment.adapter.setItems(FastReferralFragment.bookingList.getData().getList());
                    // A follow-up page below 10 rows, or a missing one, lowers page by one and
                    // shows the end footer.
                    if(this.fragment.moreBookingList.getData().getList().size() < 10) {
                        this.fragment.page--;
                        this.fragment.listView.showFooterText("已经到底了");
                    }
                } else {
                    this.fragment.page--;
                    this.fragment.listView.showFooterText("已经到底了");
                }
        }

    }
}
