/*
 * When the hour wheel of a TimePickerDialog stops scrolling, enlarges the item text at its current
 * position and shrinks the rest. It does not change the stored selected hour.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class HourWheelScrollListener implements OnWheelScrollListener {
    final TimePickerDialog dialog;

    HourWheelScrollListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentText = (String) this.dialog.hourAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.highlightSelectedItem(currentText, this.dialog.hourAdapter);
    }
}
