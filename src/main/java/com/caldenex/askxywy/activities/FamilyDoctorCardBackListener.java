/*
 * Click listener that closes the family doctor card screen by finishing the activity it was built
 * with, whatever view was clicked.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class FamilyDoctorCardBackListener implements View.OnClickListener {
        final FamilyDoctorCardActivity activity;

        FamilyDoctorCardBackListener(FamilyDoctorCardActivity familyDoctorCardActivity) {
            activity = familyDoctorCardActivity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
