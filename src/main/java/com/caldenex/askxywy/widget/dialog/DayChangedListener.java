/*
 * Keeps the date dialog's day choice in step with its day wheel: on every change it reads the
 * current item's text, enlarges that cell through highlightSelected and stores it as selectedDay
 * for confirm.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class DayChangedListener implements OnWheelChangedListener {

    final DatePickerDialog dialog;

    DayChangedListener(DatePickerDialog day) {
        dialog = day;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String newDay = (String) dialog.dayAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.highlightSelected(newDay, dialog.dayAdapter);
        dialog.selectedDay = newDay;
    }


}
