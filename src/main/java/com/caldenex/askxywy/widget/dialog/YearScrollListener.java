/*
 * When the year wheel stops scrolling, re-highlights the cell matching the current item;
 * selectedYear is left to YearChangedListener and scroll start does nothing.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class YearScrollListener implements OnWheelScrollListener {

    final  DatePickerDialog dialog;

    YearScrollListener(DatePickerDialog year) {
        dialog = year;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String newYear = (String) dialog.yearAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.highlightSelected(newYear, dialog.yearAdapter);
    }
}
