/*
 * After the unit wheel of a MedicationCountDialog stops scrolling, highlights the text at its
 * current position. This listener reads the unit text but does not store it.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class UnitWheelScrollListener implements OnWheelScrollListener {
    final MedicationCountDialog dialog;

    UnitWheelScrollListener(MedicationCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentText = (String) this.dialog.unitAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.highlightSelectedItem(currentText, this.dialog.unitAdapter);
    }
}
