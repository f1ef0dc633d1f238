/*
 * Finishes FamilyDoctorTimeActivity when the view it is attached to is clicked, closing that
 * screen.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class FamilyDoctorTimeCloseListener implements View.OnClickListener{

    private final FamilyDoctorTimeActivity activity;

    FamilyDoctorTimeCloseListener(FamilyDoctorTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
