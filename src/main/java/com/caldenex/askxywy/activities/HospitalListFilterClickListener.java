package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.TextView;

/**
 * Each filter view gets its own listener holding its index and label for showFilterOptions.
 */
class HospitalListFilterClickListener implements View.OnClickListener {
    final int index;
    final TextView textView;
    final HospitalListActivity activity;

    HospitalListFilterClickListener(HospitalListActivity hospitalListActivity, int index, TextView textView) {
        this.activity = hospitalListActivity;
        this.index = index;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        this.activity.showFilterOptions(this.index, this.textView);
    }
}
