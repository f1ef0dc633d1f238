package com.caldenex.askxywy.widget.dialog;

/**
 * Told how many times a day the medicine is taken, as picked in MedicationCountDialog. It is the
 * dialog's own OnMedicationSelectedListener, with only the count handed on.
 */
public interface OnMedicationCountChangedListener extends MedicationCountDialog.OnMedicationSelectedListener {

    void onMedicationCountChanged(String count);

    @Override
    default void onMedicationSelected(String unit, String count) {
        onMedicationCountChanged(count);
    }
}
