/*
 * Dismisses the dialog opened by FamilyDoctorRecommendClickListener for status 1, whichever button
 * index is pressed; the click does nothing else.
 */
package com.caldenex.askxywy.activities;

import android.content.DialogInterface;

class DoctorCallDialogListener implements DialogInterface.OnClickListener{

    private final FamilyDoctorRecommendClickListener owner;

    DoctorCallDialogListener(FamilyDoctorRecommendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        dialogInterface.dismiss();
    }
}
