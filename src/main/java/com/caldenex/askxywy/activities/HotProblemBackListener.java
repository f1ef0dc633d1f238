/*
 * Click listener that reloads the hot problem screen's first page when its view is tapped, without
 * setting the refreshing flag.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class HotProblemBackListener implements View.OnClickListener {
    final HotProblemActivity activity;

    HotProblemBackListener(HotProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadFirstPage();
    }
}
