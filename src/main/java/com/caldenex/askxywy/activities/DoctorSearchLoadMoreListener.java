/*
 * Load-more callback for the doctor search list: each time the list asks for more rows, it raises
 * the activity's page counter first and then repeats the search with the activity's current
 * filters and text for that new page.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.MyLoadMoreListView;

class DoctorSearchLoadMoreListener implements MyLoadMoreListView.LoadMoreListener {
    final DoctorSearchActivity activity;

    DoctorSearchLoadMoreListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        activity.requestSearch(activity.selectedArea, activity.selectedTitle,
                activity.selectedLevel, activity.searchText,
                activity.page);
    }
}
