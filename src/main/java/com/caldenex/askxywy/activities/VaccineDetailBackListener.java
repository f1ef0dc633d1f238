/*
 * Click listener that closes the vaccine detail screen by finishing its activity, whatever view
 * was clicked.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class VaccineDetailBackListener implements View.OnClickListener {
    final VaccineDetailActivity activity;

    VaccineDetailBackListener(VaccineDetailActivity vaccineDetailActivity) {
        activity = vaccineDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
