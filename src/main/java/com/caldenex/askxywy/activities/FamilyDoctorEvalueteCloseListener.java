/*
 * Finishes FamilyDoctorEvalueteActivity when the view it is attached to is clicked, closing that
 * screen.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class FamilyDoctorEvalueteCloseListener implements View.OnClickListener{

    private final FamilyDoctorEvalueteActivity activity;

    FamilyDoctorEvalueteCloseListener(FamilyDoctorEvalueteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
