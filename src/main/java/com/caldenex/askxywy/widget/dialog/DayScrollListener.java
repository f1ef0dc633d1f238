/*
 * When the day wheel stops scrolling, re-applies the enlarged size to the cell matching the
 * current item; selectedDay is left to DayChangedListener, and scroll start does nothing.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class DayScrollListener implements OnWheelScrollListener {

    final DatePickerDialog dialog;

    DayScrollListener(DatePickerDialog day) {
        dialog = day;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String newDay = (String) dialog.dayAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.highlightSelected(newDay, dialog.dayAdapter);
    }
}
