/*
 * Empty click handler; View.setOnClickListener still makes its view clickable, so taps are
 * consumed here.
 */
package com.caldenex.askxywy.views;

import android.view.View;

class SwallowClickListener implements View.OnClickListener {
    final ConditionsChoiceListView1 listView;
    SwallowClickListener(ConditionsChoiceListView1 view) {
        this.listView = view;
    }

    @Override
    public void onClick(View v) {

    }
}
