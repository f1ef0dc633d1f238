/*
 * Click listener that closes the hospital list screen by finishing its activity.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class HospitalListBackClickListener implements View.OnClickListener {
    final HospitalListActivity activity;

    HospitalListBackClickListener(HospitalListActivity hospitalListActivity) {
        this.activity = hospitalListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
