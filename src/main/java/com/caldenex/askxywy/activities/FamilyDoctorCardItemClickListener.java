/*
 * List item click listener for the family doctor card screen that calls the activity's
 * openEvaluateMore for any row; the position, id and row view are not used.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

class FamilyDoctorCardItemClickListener implements AdapterView.OnItemClickListener {
        final FamilyDoctorCardActivity activity;

        FamilyDoctorCardItemClickListener(FamilyDoctorCardActivity familyDoctorCardActivity) {
            activity = familyDoctorCardActivity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            activity.openEvaluateMore();
        }
    }
