/*
 * Relays a click to the list view's eventListener as onClose; with no listener set, the click is
 * ignored instead of throwing.
 */
package com.caldenex.askxywy.views;

import android.view.View;

class ConditionsCloseClickListener implements View.OnClickListener {
    final ConditionsChoiceListView listView;
    ConditionsCloseClickListener(ConditionsChoiceListView view) {
        this.listView = view;
    }

    @Override
    public void onClick(View v) {
        if (listView.eventListener != null) {
            listView.eventListener.onClose();
        }
    }
}
