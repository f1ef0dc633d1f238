/*
 * On every count wheel change, stores the current item's text as the dosage dialog's
 * selectedCount, which confirm reports, and enlarges the matching cell through highlightSelected.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class DosageCountChangedListener implements OnWheelChangedListener {

    final DosagePickerDialog dialog;

    DosageCountChangedListener(DosagePickerDialog days) {
        dialog = days;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String newCount = (String) dialog.countAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.selectedCount = newCount;
        dialog.highlightSelected(newCount, dialog.countAdapter);
    }

}
