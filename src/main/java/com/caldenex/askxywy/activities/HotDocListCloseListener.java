/*
 * Click handler that finishes the HotDocListActivityV3 it was given, whichever view was clicked.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class HotDocListCloseListener implements View.OnClickListener {
    final HotDocListActivityV3 activity;
    HotDocListCloseListener(HotDocListActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
