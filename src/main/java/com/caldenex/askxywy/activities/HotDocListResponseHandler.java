/*
 * Handles one page of hot-doctor search results for HotDocListActivityV3. Page 1 builds a new
 * adapter and later pages append to it. An empty later page marks the end of the list, and an
 * empty or failed first page shows the failure view.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.adapters.SearchResultAdapter;
import com.caldenex.askxywy.model.entity.SearchResult;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class HotDocListResponseHandler implements ResponseCallback {

    final HotDocListActivityV3 activity;

    HotDocListResponseHandler(HotDocListActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // The success view is shown before the response is checked, so it appears whatever the
        // outcome.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            SearchResult searchResult = (SearchResult) baseData.getData();
            if (searchResult.getData().getDoctor().getItems().size() > 0) {
                activity.load_failed_view.setVisibility(View.GONE);
                // Page 1 replaces any earlier adapter, which drops old rows after a fresh search.
                if (activity.pageNumber == 1) {
                    activity.doctorAdapter = new SearchResultAdapter(searchResult.getData().getDoctor().getItems(), activity);
                    activity.mainLV.setAdapter(activity.doctorAdapter);
                } else {
                    activity.doctorAdapter.addItems(searchResult.getData().getDoctor().getItems());
                }
                activity.mainLV.onLoadComplete();
            } else {
                // Leaves the rows already shown and sets loading to true after completing, which
                // ends the load-more for this list.
                if (activity.pageNumber > 1) {
                    activity.mainLV.onLoadComplete();
                    activity.mainLV.setLoading(true);
                } else {
                    // Shows the failure view only when page 1 has no doctors.
                    activity.load_failed_view.setVisibility(View.VISIBLE);
                }
            }
        } else if (activity.pageNumber > 1) {
            // a failed later page keeps the rows shown and asks for the same page next time
            activity.pageNumber--;
            activity.mainLV.onLoadComplete();
        } else {
            activity.load_failed_view.setVisibility(View.VISIBLE);
        }
    }
}
