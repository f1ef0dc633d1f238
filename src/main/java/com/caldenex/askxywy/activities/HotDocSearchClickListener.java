/*
 * Opens the main search screen from the hot-doctor list and logs the tap. It then finishes the
 * list activity, so pressing back from search does not return to it.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class HotDocSearchClickListener implements View.OnClickListener {
    final HotDocListActivityV3 activity;

    HotDocSearchClickListener(HotDocListActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.start(activity, SearchActivity.EnterType.MainType);

        AnalyticsHelper.trackEvent(activity, "b_zys_ss");
        activity.finish();
    }
}
