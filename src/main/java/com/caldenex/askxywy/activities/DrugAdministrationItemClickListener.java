/*
 * Handles a tap on a reminder row. It stores the tapped entity and its position in static fields
 * of DrugAdministrationActivity, logs one of two analytics events, then opens the add screen in
 * edit mode. Both statics are set before startEditMode is called.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.util.AnalyticsHelper;

class DrugAdministrationItemClickListener implements AdapterView.OnItemClickListener {
    final DrugAdministrationActivity activity;

    DrugAdministrationItemClickListener(DrugAdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DrugAdministrationActivity.currentEntity = activity.medicineList.get(position);
        DrugAdministrationActivity.selectedPosition = position;
        // Over time is compared with the current time in epoch milliseconds. A value already in
        // the past picks the first event name, and any other value picks the second.
        if (DrugAdministrationActivity.currentEntity.getOver_time() < System.currentTimeMillis()) {
            AnalyticsHelper.trackEvent(activity, "b_medication_ygq_wsjdjtxmk");
        } else {
            AnalyticsHelper.trackEvent(activity, "b_medication_wgq_wsjdjtxmk");
        }
        AddDrugAdministrationActivity.startEditMode(activity);
    }
}
