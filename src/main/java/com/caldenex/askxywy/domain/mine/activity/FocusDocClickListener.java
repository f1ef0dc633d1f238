/*
 * Opens the profile page of the doctor bound to one card of the followed-doctors list, using the
 * adapter's activity as the launching context.
 */
package com.caldenex.askxywy.domain.mine.activity;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.doctor.model.DoctorItem;

class FocusDocClickListener implements View.OnClickListener {
    final MyFocusDocActivity.FocusDocAdapter adapter;
    final DoctorItem doc;

    FocusDocClickListener(MyFocusDocActivity.FocusDocAdapter adapter, DoctorItem doc) {
        this.adapter = adapter;
        this.doc = doc;
    }

    @Override
    public void onClick(View v) {
        // If the doctor has no attuid, tapping the card does nothing.
        if (doc.getAttuid() != null) {
            DocPageActivity.startActivity(adapter.activity,
                    doc.getAttuid(), "");
        }
    }
}
