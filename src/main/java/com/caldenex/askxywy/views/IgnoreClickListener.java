/*
 * Does nothing on click; View.setOnClickListener marks its view clickable, so taps stop there.
 */
package com.caldenex.askxywy.views;

import android.view.View;

class IgnoreClickListener implements View.OnClickListener {
    final ConditionsChoiceListView1 listView;
    IgnoreClickListener(ConditionsChoiceListView1 view) {
        this.listView = view;
    }

    @Override
    public void onClick(View v) {

    }
}
