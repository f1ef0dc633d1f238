/*
 * Click listener that closes the given PhoneDoctorEvalueteActivity by calling its finish method.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PhoneDoctorEvalueteActivity activity;

    FinishClickListener(PhoneDoctorEvalueteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
