/*
 * Dismisses the dialog on the family doctor card screen for any button index; the screen itself
 * stays open.
 */
package com.caldenex.askxywy.activities;

import android.content.DialogInterface;

class FamilyDoctorCardDialogListener implements DialogInterface.OnClickListener{

    private final FamilyDoctorCardActivity activity;

    FamilyDoctorCardDialogListener(FamilyDoctorCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        dialogInterface.dismiss();
    }
}
