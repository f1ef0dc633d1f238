/*
 * When scrolling stops, passes the current minuteAdapter item text to highlightSelectedItem;
 * selectedMinute is not changed and scroll start does nothing.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class SecondaryWheelScrollListener implements OnWheelScrollListener {

    final TimePickerDialog dialog;

    SecondaryWheelScrollListener(TimePickerDialog minute) {
        dialog = minute;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String newValue = (String) dialog.minuteAdapter.getItemText(wheel.getCurrentItem());
        dialog.highlightSelectedItem(newValue, dialog.minuteAdapter);
    }

}
