package com.caldenex.askxywy.widget.dialog;

/**
 * Told the first day of a reminder picked in DatePickerDialog, as "year-month-day" (the form the
 * start date is stored in and split by). It is the dialog's own OnDateSelectedListener.
 */
public interface OnMedicationStartDateChangedListener extends DatePickerDialog.OnDateSelectedListener {

    void onMedicationStartDateChanged(String date);

    @Override
    default void onSelected(String year, String month, String day) {
        onMedicationStartDateChanged(year + "-" + month + "-" + day);
    }
}
