/*
 * Writes the time chosen in the time picker into one of five time fields on the add-drug activity,
 * picked by the activity's timeIndex.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.widget.dialog.TimePickerDialog;

class AddDrugTimeListener implements TimePickerDialog.OnTimeSelectedListener{

    private final AddDrugAdministrationActivity activity;

    AddDrugTimeListener(AddDrugAdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(String hour, String minute) {
        // timeIndex must be set to 1–5 before the picker reports; any other value drops the
        // selection without error. The text is hour, colon, minute, so "08" and "30" give "08:30".
        switch (activity.timeIndex) {
            case 1:
                activity.addDrugTimeName01.setText(hour + ":" + minute);
                break;
            case 2:
                activity.addDrugTimeName02.setText(hour + ":" + minute);
                break;
            case 3:
                activity.addDrugTimeName03.setText(hour + ":" + minute);
                break;
            case 4:
                activity.addDrugTimeName04.setText(hour + ":" + minute);
                break;
            case 5:
                activity.addDrugTimeName05.setText(hour + ":" + minute);
                break;

            default:
                break;
        }
    }
}
