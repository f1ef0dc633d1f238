/*
 * Handles the reminder-count picker: stores the chosen count, shows it with the 次 suffix and asks
 * the activity to refresh its time fields.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.widget.dialog.MedicationCountDialog;

class AddDrugNumberListener implements MedicationCountDialog.OnMedicationSelectedListener{

    private final AddDrugAdministrationActivity activity;

    AddDrugNumberListener(AddDrugAdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMedicationSelected(String left, String right) {
        // Only the right value is used; left is ignored.
        activity.remindNumber = right;
        activity.addDrugNumberName.setText(activity.remindNumber  + "次");
        // mode is a static field of the activity; only mode 2 marks the times as modified.
        if (AddDrugAdministrationActivity.mode == 2) {
            activity.timesModified = true;
        }
        // Runs after remindNumber is set, so the refresh sees the new count.
        activity.updateTimeFields();
    }

}
