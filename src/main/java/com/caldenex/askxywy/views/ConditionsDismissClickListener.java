/*
 * Relays a click to the eventListener of ConditionsChoiceListView1 as onEvent, and does nothing
 * when no listener has been set.
 */
package com.caldenex.askxywy.views;

import android.view.View;

class ConditionsDismissClickListener implements View.OnClickListener {
    final ConditionsChoiceListView1 listView;
    ConditionsDismissClickListener(ConditionsChoiceListView1 view) {
        this.listView = view;
    }

    @Override
    public void onClick(View v) {
        if (listView.eventListener != null) {
            listView.eventListener.onEvent();
        }
    }
}
