/*
 * Click handler that calls the headlines activity's refresh for any tap on the attached view;
 * which view was tapped is ignored.
 */
package com.caldenex.askxywy.domain.web;

import android.view.View;

class HeadlinesClickListener implements View.OnClickListener {
    final HeadlinesWebActivity activity;

    HeadlinesClickListener(HeadlinesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        activity.refresh();
    }
}
