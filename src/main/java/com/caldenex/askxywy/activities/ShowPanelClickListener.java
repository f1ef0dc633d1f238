/*
 * Makes the vaccine search activity's emptyView visible when the attached view is clicked; nothing
 * here hides it again.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener{

    private final VaccineSearchActivity activity;

    ShowPanelClickListener(VaccineSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
