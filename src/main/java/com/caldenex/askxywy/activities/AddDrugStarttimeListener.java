/*
 * Turns the date chosen in the date picker into a single string, stores it as the activity's start
 * time and shows it.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.widget.dialog.DatePickerDialog;

class AddDrugStarttimeListener implements DatePickerDialog.OnDateSelectedListener{

    private final AddDrugAdministrationActivity activity;

    AddDrugStarttimeListener(AddDrugAdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String year, String month, String day) {
        StringBuffer buffer = new StringBuffer();
        // The + with day turns the buffer holding year, dash, month, dash into a String, giving
        // year-month-day with no padding added here.
        activity.startTime = buffer.append(year).append("-").append(month)
                .append("-") + day;
        activity.addDrugStarttimeName.setText(activity.startTime);
    }
}
