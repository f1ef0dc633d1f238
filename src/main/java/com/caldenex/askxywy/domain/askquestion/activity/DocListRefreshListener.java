/*
 * On pull-to-refresh, requests the recommended-doctor list for the activity's department ids. The
 * DoctorListRefreshResponse callback is created on the first refresh and stored on the activity,
 * so every later refresh reports to that same object.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.RecommendedDoctors1953Entity;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

import java.util.HashMap;

class DocListRefreshListener implements PullToRefreshView.OnRefreshListener {
    final SpecialyDocChoiceDocActivity activity;

    DocListRefreshListener(SpecialyDocChoiceDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (this.activity.listCallback == null) {
            this.activity.listCallback = new DoctorListRefreshResponse(this);
        }
        HashMap<String, String> params = new HashMap<>();
        // The department parent and sub ids go into the request, and the reply is parsed as
        // RecommendedDoctors1953Entity.
        params.put("depa_pid", this.activity.subId);
        params.put("depa_sid", this.activity.depaSid);
        // No extra object is passed and the tag is empty; the reply goes to the stored
        // listCallback.
        ApiRequests.request(24, params, null, RecommendedDoctors1953Entity.class, this.activity.listCallback, "");
    }
}
