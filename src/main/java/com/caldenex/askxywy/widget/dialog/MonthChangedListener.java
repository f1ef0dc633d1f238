/*
 * When the month wheel changes, stores selectedMonth, highlights it, and rebuilds the day wheel
 * for that month with a fresh adapter positioned on day 1; selectedDay is not written here.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class MonthChangedListener implements OnWheelChangedListener {

    final DatePickerDialog dialog;

    MonthChangedListener(DatePickerDialog month) {
        dialog = month;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String newMonth = (String) dialog.monthAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.selectedMonth = newMonth;
        dialog.highlightSelected(newMonth, dialog.monthAdapter);
        // Called only for its side effect: updateDayCount sets dayCount from the dialog's year and
        // the new month, e.g. 29 for month 2 of a leap year outside the max year.
        dialog.findMonthIndex(Integer.parseInt(newMonth));
        dialog.initDayList(dialog.dayCount);
        dialog.dayAdapter = dialog.new DateWheelAdapter(dialog.context, dialog.dayList, 0, dialog.selectedTextSize, dialog.normalTextSize);
        dialog.dayWheel.setVisibleItems(5);
        dialog.dayWheel.setViewAdapter(dialog.dayAdapter);
        dialog.dayWheel.setCurrentItem(0);

    }

}
