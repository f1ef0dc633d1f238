/*
 * Click listener for one tab: it keeps that tab's position and TextView and passes both to the
 * activity's populateTab when the view it is attached to is clicked.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.TextView;

class HotDocItemClickListener implements View.OnClickListener {
    final HotDocListActivityV3 activity;
    final int position;
    final TextView view;

    HotDocItemClickListener(HotDocListActivityV3 activity, int position, TextView view) {
        this.activity = activity;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.populateTab(position, view);
    }
}
