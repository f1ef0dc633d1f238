/*
 * Click handler that opens SpecialDocVisitActivity from OrderDocListActivity each time the view is
 * tapped.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;

class SpecialDocVisitClickListener implements View.OnClickListener {

    final OrderDocListActivity activity;

    SpecialDocVisitClickListener(OrderDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SpecialDocVisitActivity.start(this.activity);
    }
}
