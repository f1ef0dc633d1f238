package com.caldenex.askxywy.widget.dialog;

/**
 * Told the dose picked in DosagePickerDialog, as a count and a unit. It is the dialog's own
 * OnDosageSelectedListener, with the count first.
 */
public interface OnMedicineWeightChangedListener extends DosagePickerDialog.OnDosageSelectedListener {

    void onMedicineWeightSelected(String count, String unit);

    @Override
    default void onSelected(String unit, String count) {
        onMedicineWeightSelected(count, unit);
    }
}
