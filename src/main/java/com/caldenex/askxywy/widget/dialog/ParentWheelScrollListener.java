/*
 * When the unit wheel of a PeriodPickerDialog stops scrolling, re-applies highlighting to the item
 * at its current position. It neither stores the unit nor touches the count wheel.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class ParentWheelScrollListener implements OnWheelScrollListener {
    final PeriodPickerDialog dialog;

    ParentWheelScrollListener(PeriodPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentText = (String) this.dialog.unitAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.highlightSelected(currentText, this.dialog.unitAdapter);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }
}
