/*
 * Applies paged list results to BookingReferralFragment on the Handler's thread: the fragment
 * stores a response in firstPageResult or nextPageResult and then sends message 1000 or 2000. The
 * first page replaces the adapter data. Each later page is appended to the first page's list, so
 * that list holds every row loaded so far.
 */
package com.caldenex.askxywy.fragments;

import android.os.Handler;
import android.os.Message;

class BookingReferralHandler extends Handler {
    final BookingReferralFragment fragment;

    BookingReferralHandler(BookingReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            // first page loaded
            case 1000:
                if(this.fragment.firstPageResult.getData() != null) {
                    this.fragment.adapter.setData(this.fragment.firstPageResult.getData().getList());
                    // Fewer than 10 rows, or no list at all, is read as the last page. For
                    // example, 7 rows set the loading flag and show the end-of-list footer text;
                    // 10 or more rows reset the footer instead.
                    if(this.fragment.firstPageResult.getData().getList() == null || this.fragment.firstPageResult.getData().getList().size() < 10) {
                        this.fragment.listView.setLoading(true);
                        this.fragment.listView.showFooterText("已经到底了");
                    } else {
                        this.fragment.listView.resetFooter();
                    }

                    this.fragment.updateListVisibility();
                }
                break;
            // next page loaded
            case 2000:
                if(this.fragment.nextPageResult.getData() != null && this.fragment.nextPageResult.getData().getList() != null) {
                    // Requires firstPageResult's data and list to exist, since the new rows are
                    // added to that list in place.
                    this.fragment.firstPageResult.getData().getList().addAll(this.fragment.nextPageResult.getData().getList());
                    // setData gets the whole merged list, not just the new page.
                    this.fragment.adapter.setData(this.fragment.firstPageResult.getData().getList());
                    if(this.fragment.nextPageResult.getData().getList().size() < 10) {
                        // A short follow-up page (for example, 4 rows) or an empty response lowers
                        // pageIndex by one and shows the end footer.
                        this.fragment.pageIndex--;
                        this.fragment.listView.showFooterText("已经到底了");
                    }
                } else {
                    this.fragment.pageIndex--;
                    this.fragment.listView.showFooterText("已经到底了");
                }
        }

    }
}
