/*
 * Receives a dosage chosen in the dosage picker, keeps the raw count and unit on the activity and
 * shows them combined as the medicine weight.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.widget.dialog.DosagePickerDialog;

class AddDrugMeterListener implements DosagePickerDialog.OnDosageSelectedListener {

    private final AddDrugAdministrationActivity activity;

    AddDrugMeterListener(AddDrugAdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String type, String count) {
        activity.recycleCountInit = count;
        activity.recycleTypeInit = type;
        // The count comes first, so "5" and "mg" give "5mg"; the separate parts stay in the Init
        // fields.
        activity.medicineWeight = count + type;
        activity.addDrugMeterName.setText(activity.medicineWeight);
    }

}
