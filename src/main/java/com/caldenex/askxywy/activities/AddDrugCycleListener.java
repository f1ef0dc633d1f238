/*
 * Receives a period chosen in the period picker, stores its count and unit on the add-drug
 * activity and shows them in the cycle field.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.widget.dialog.PeriodPickerDialog;

class AddDrugCycleListener implements PeriodPickerDialog.OnPeriodSelectedListener{

    private final AddDrugAdministrationActivity activity;

    AddDrugCycleListener(AddDrugAdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String type, String count) {
        activity.recycleCount = count;
        activity.recycleType = type;
        // Count comes before type, so count "2" and type "w" show as "2w".
        activity.addDrugCycleName.setText(activity.recycleCount
                + activity.recycleType);
    }
}
