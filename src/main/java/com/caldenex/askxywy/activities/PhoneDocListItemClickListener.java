/*
 * Opens a doctor page from the phone doctor list after logging the tap.
 */
package com.caldenex.askxywy.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class PhoneDocListItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneDocListActivity activity;

    PhoneDocListItemClickListener(PhoneDocListActivity phoneDocListActivity) {
        this.activity = phoneDocListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        AnalyticsHelper.trackEvent(this.activity, "b_dhyslist_list");
        // Subtracting 2 turns the list position into an adapter index, so position 2 maps to item
        // 0; a row with an empty doctor id opens nothing, and the page is opened with the userid.
        if (!TextUtils.isEmpty(this.activity.doctorAdapter.getItem(i - 2).getDoctor_id())) {
            DocPageActivity.startActivity(this.activity, this.activity.doctorAdapter.getItem(i - 2).getUserid(), "电话咨询");
        }
    }
}
