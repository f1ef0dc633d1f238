/*
 * Opens the hospital detail screen for a tapped hospital search row, passing the item's id as the
 * "id" extra, then logs an analytics event; both use the context held by the delegate.
 */
package com.caldenex.askxywy.domain.search;

import android.content.Intent;
import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.model.entity.SearchResultItems;

class HospitalItemClickListener implements View.OnClickListener {

    final HospitalSearchDelegate delegate;
    final SearchResultItems items;

    HospitalItemClickListener(HospitalSearchDelegate delegate, SearchResultItems items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        delegate.context.startActivity(new Intent(delegate.context, HospitalResultDetailActivity
                .class)
                .putExtra("id", items
                        .getId()));
        AnalyticsHelper.trackEvent(delegate.context, "b_ssjg_yyxq");
    }

}
