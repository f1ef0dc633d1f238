package com.caldenex.askxywy.widget.dialog;

/**
 * Told the reminder time picked in TimePickerDialog, as "hour:minute" (the form the time fields
 * show and are split by). It is the dialog's own OnTimeSelectedListener.
 */
public interface OnTimerChangedListener extends TimePickerDialog.OnTimeSelectedListener {

    void onTimeChanged(String time);

    @Override
    default void onTimeSelected(String hour, String minute) {
        onTimeChanged(hour + ":" + minute);
    }
}
