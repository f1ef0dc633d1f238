/*
 * Opens the doctor page for a tapped family doctor list entry, after logging an analytics event.
 * The page gets the doctor id and the source label 家庭医生.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.FamilyDocListEntity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;

class FamilyDoctorListItemClickListener implements AdapterView.OnItemClickListener{

    private final FamilyDoctorListActivity activity;

    FamilyDoctorListItemClickListener(FamilyDoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AnalyticsHelper.trackEvent(activity, "b_jtyslist_list");
        // The position i indexes docListAdapter directly.
        FamilyDocListEntity.DataEntity.ListEntity list = activity.docListAdapter.getItem(i);
        // Without an id nothing opens; a short toast reports the empty id instead.
        if (list.getId() != null) {
            String doctorId = list.getId();
            String source = "家庭医生";
            DocPageActivity.startActivity(activity, doctorId, source);
        } else {
            IconToastUtils.showShortToast(activity.getBaseContext(), "医生id为空");
        }
    }
}
