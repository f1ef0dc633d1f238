/*
 * On a year change, stores selectedYear and the int year, recomputes monthCount, and rebuilds the
 * month wheel with a fresh adapter on month 1; the day wheel and selectedMonth are untouched here.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class YearChangedListener implements OnWheelChangedListener {

    final DatePickerDialog dialog;

    YearChangedListener(DatePickerDialog year) {
        dialog = year;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String newYear = (String) dialog.yearAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.selectedYear = newYear;
        dialog.highlightSelected(newYear, dialog.yearAdapter);
        dialog.year = Integer.parseInt(newYear);
        // Return value unused; the call sets monthCount to the current month in the max year and
        // 12 otherwise.
        dialog.findYearIndex(dialog.year);
        dialog.initMonthList(dialog.monthCount);
        dialog.monthAdapter = dialog.new DateWheelAdapter(dialog.context, dialog.monthList,
                0, dialog.selectedTextSize, dialog.normalTextSize);
        dialog.monthWheel.setVisibleItems(5);
        dialog.monthWheel.setViewAdapter(dialog.monthAdapter);
        dialog.monthWheel.setCurrentItem(0);

    }

}
