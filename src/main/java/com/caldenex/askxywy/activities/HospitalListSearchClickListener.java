/*
 * Search button handler for the hospital list: it opens the search screen in MainType mode and
 * then logs the b_zys_ss analytics event.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class HospitalListSearchClickListener implements View.OnClickListener {
    final HospitalListActivity activity;

    HospitalListSearchClickListener(HospitalListActivity hospitalListActivity) {
        this.activity = hospitalListActivity;
    }

    @Override
    public void onClick(View view) {
        SearchActivity.start(this.activity, SearchActivity.EnterType.MainType);
        AnalyticsHelper.trackEvent(this.activity, "b_zys_ss");
    }
}
