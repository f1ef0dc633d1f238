/*
 * Opens the disease detail screen for a tapped disease search row and logs an analytics event,
 * both through the context held by the delegate that bound the row.
 */
package com.caldenex.askxywy.domain.search;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.model.entity.SearchResultItems;

class DiseaseItemClickListener implements View.OnClickListener {

    final DiseaseSearchDelegate delegate;
    final SearchResultItems items;

    DiseaseItemClickListener(DiseaseSearchDelegate delegate, SearchResultItems items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // replace strips every literal "jib_" in the id, so "jib_1024" becomes "1024".
        String id = items.getId().replace("jib_", "");

        IllnessResultDetailActivity.start(delegate.context, id);

        AnalyticsHelper.trackEvent(delegate.context, "b_ssjg_jbbk");
    }

}
