/*
 * Loads the next page of the family doctor list when the list view asks for more, reusing every
 * filter stored on the activity.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.MyLoadMoreListView;

class FamilyDoctorListLoadMoreListener implements MyLoadMoreListView.LoadMoreListener{

    private final FamilyDoctorListActivity activity;

    FamilyDoctorListLoadMoreListener(FamilyDoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request; the response callback lowers it again if that page
        // fails.
        activity.page++;
        activity.requestDoctors(activity.departmentId1, activity.departmentId2, activity.areaId1,
                activity.areaId2, activity.page, activity.priceSort, activity.doctorTitle,
                activity.visitingStatus, activity.hospitalLevel, activity.jobTitle);
    }
}
