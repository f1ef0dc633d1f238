/*
 * Click handler that finishes OrderDocListActivity, closing the screen on any tap of the view it
 * is attached to.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final OrderDocListActivity activity;

    FinishClickListener(OrderDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
