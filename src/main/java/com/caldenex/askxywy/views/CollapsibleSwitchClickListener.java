package com.caldenex.askxywy.views;

import android.view.View;

/**
 * Opens a collapsed text, or closes an opened one.
 */
class CollapsibleSwitchClickListener implements View.OnClickListener {
    final CollapsibleTextView view;

    CollapsibleSwitchClickListener(CollapsibleTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.showExpanded(!view.expanded);
    }
}
