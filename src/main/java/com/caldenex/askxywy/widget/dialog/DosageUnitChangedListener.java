/*
 * On every unit wheel change, stores the current item's text as selectedUnit and enlarges the
 * matching cell. The count wheel is not reloaded; every dosage unit maps to the same count array.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class DosageUnitChangedListener implements OnWheelChangedListener {

    final DosagePickerDialog dialog;

    DosageUnitChangedListener(DosagePickerDialog days) {
        dialog = days;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String newUnit = (String) dialog.unitAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.selectedUnit = newUnit;
        dialog.highlightSelected(newUnit, dialog.unitAdapter);
    }

}
