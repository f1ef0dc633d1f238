/*
 * Opens the doctor page for a tapped doctor search row, passing the item's user id and an empty
 * second argument, then logs an analytics event with the delegate's context.
 */
package com.caldenex.askxywy.domain.search;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.model.entity.SearchResultItems;

class DoctorItemClickListener implements View.OnClickListener {

    final DoctorSearchDelegate delegate;
    final SearchResultItems items;

    DoctorItemClickListener(DoctorSearchDelegate delegate, SearchResultItems items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        DocPageActivity.startActivity(delegate.context, items.getUser_id(), "");
        AnalyticsHelper.trackEvent(delegate.context, "b_ssjg_yszy");
    }

}
