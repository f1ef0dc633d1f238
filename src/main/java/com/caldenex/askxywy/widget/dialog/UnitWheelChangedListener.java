/*
 * On each change of the unit wheel in a MedicationCountDialog, stores the current item text as the
 * selected unit. It then resizes the item texts so that the selected one stands out.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class UnitWheelChangedListener implements OnWheelChangedListener {
    final MedicationCountDialog dialog;

    UnitWheelChangedListener(MedicationCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) this.dialog.unitAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.selectedUnit = currentText;
        this.dialog.highlightSelectedItem(currentText, this.dialog.unitAdapter);
    }
}
