package com.caldenex.askxywy.widget.dialog;

/**
 * Told the reminder period picked in PeriodPickerDialog, as a count and a unit ("每2天" is count "2",
 * unit "天"). It is the dialog's own OnPeriodSelectedListener, with the count first.
 */
public interface OnRecycleSelectedListener extends PeriodPickerDialog.OnPeriodSelectedListener {

    void onRecycleSelected(String count, String unit);

    @Override
    default void onSelected(String unit, String count) {
        onRecycleSelected(count, unit);
    }
}
