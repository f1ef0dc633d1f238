/*
 * On click it opens SpecialDocVisitActivity from the search result activity and then logs an
 * analytics event with that same activity as context.
 */
package com.caldenex.askxywy.domain.search;

import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class SpecialDocVisitClickListener implements View.OnClickListener {

    final SearchResultActivity activity;

    SpecialDocVisitClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpecialDocVisitActivity.start(activity);

        AnalyticsHelper.trackEvent(activity, "b_ssjg_zxys");
    }

}
