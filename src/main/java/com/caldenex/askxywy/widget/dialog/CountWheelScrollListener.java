/*
 * When the count wheel of a MedicationCountDialog stops scrolling, re-applies the enlarged text
 * size to the item at the wheel's current position. This listener reads the count text but does
 * not store it.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class CountWheelScrollListener implements OnWheelScrollListener {
    final MedicationCountDialog dialog;

    CountWheelScrollListener(MedicationCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentText = (String) this.dialog.countAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.highlightSelectedItem(currentText, this.dialog.countAdapter);
    }
}
