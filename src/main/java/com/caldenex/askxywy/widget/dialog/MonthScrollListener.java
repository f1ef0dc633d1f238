/*
 * When the month wheel stops scrolling, re-highlights the cell matching the current item;
 * selectedMonth is left to MonthChangedListener and scroll start does nothing.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class MonthScrollListener implements OnWheelScrollListener {

    final DatePickerDialog dialog;

    MonthScrollListener(DatePickerDialog month) {
        dialog = month;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String newMonth = (String) dialog.monthAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.highlightSelected(newMonth, dialog.monthAdapter);
    }
}
