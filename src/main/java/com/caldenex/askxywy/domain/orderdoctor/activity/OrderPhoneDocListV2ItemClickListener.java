/*
 * Handles taps on the phone-doctor list by logging a click event and, when the tapped item carries
 * a non-empty user id, opening that doctor's page with a fixed source label.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class OrderPhoneDocListV2ItemClickListener implements AdapterView.OnItemClickListener
{
    final OrderPhoneDocListActivityV2 activity;

    OrderPhoneDocListV2ItemClickListener(OrderPhoneDocListActivityV2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        AnalyticsHelper.trackEvent(activity, "b_dhyslist_list");   //电话医生列表点击
        // Items with a null or empty user id only record the analytics event, and no page opens.
        if (!TextUtils.isEmpty(activity.adapter.getItem(position).getUserid()))
        {
            String userId = activity.adapter.getItem(position).getUserid();
            if (userId != null)
                DocPageActivity.startActivity(activity, userId, "预约挂号");
        }
    }
}
