/*
 * Row click listener for the phone-doctor list. It records an analytics event and, when the tapped
 * row's user id is non-empty, opens that doctor's page with a fixed source label.
 */
package com.caldenex.askxywy.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class OrderPhoneDocListV1ItemClickListener implements AdapterView.OnItemClickListener {
    final OrderPhoneDocListActivityV1 activity;

    OrderPhoneDocListV1ItemClickListener(OrderPhoneDocListActivityV1 orderPhoneDocListActivityV1) {
        activity = orderPhoneDocListActivityV1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logged on every tap, even when no page is opened.
        AnalyticsHelper.trackEvent(activity, "b_dhyslist_list");
        String doc_id;
        // TextUtils.isEmpty is true for both null and "", so rows without an id do nothing;
        // position indexes the adapter directly.
        if (!TextUtils.isEmpty(activity.adapter.getItem(position).getUserid())) {
            doc_id = activity.adapter.getItem(position).getUserid();
            if (doc_id != null) {
                DocPageActivity.startActivity(activity, doc_id, "预约挂号");
            }
        }
    }
}
