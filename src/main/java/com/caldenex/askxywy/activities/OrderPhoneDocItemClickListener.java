/*
 * Item click handler for OrderPhoneDocListActivity that only records the analytics event
 * b_dhyslist_list, ignoring the clicked position and id.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.util.AnalyticsHelper;

class OrderPhoneDocItemClickListener implements AdapterView.OnItemClickListener {
    final OrderPhoneDocListActivity activity;

    OrderPhoneDocItemClickListener(OrderPhoneDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        AnalyticsHelper.trackEvent(activity, "b_dhyslist_list");
    }
}
