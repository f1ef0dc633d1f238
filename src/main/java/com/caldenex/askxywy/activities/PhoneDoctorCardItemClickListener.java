/*
 * Item click handler for PhoneDoctorCardActivity. Clicking any item calls showMoreEvaluates; the
 * position, id and clicked view are not used.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * "更多评价"
 */
class PhoneDoctorCardItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneDoctorCardActivity activity;

    PhoneDoctorCardItemClickListener(PhoneDoctorCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int
            position, long id) {
        activity.showMoreEvaluates();
    }
}
