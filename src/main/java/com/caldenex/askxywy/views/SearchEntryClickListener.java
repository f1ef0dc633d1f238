/*
 * Logs a search-entry analytics event and opens SearchActivity when clicked.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class SearchEntryClickListener implements View.OnClickListener {
    final ConditionsChoiceListView1 listView;
    final Context context;
    SearchEntryClickListener(ConditionsChoiceListView1 view, Context c) {
        this.listView = view;
        this.context = c;
    }

    @Override
    public void onClick(View v) {
        // The event is recorded before the activity is started, so it is logged even if starting
        // fails.
        AnalyticsHelper.trackEvent(context, "b_dhyslist_search");
        // The enterType extra carries SearchActivity.EnterType.MainType for the opened activity to
        // read.
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra("enterType", SearchActivity.EnterType.MainType));
    }
}
