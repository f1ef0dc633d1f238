/*
 * Keeps a PeriodPickerDialog's count selection in step with its count wheel. Each change reads the
 * text at the wheel's current item, stores it as the selected count and re-highlights that text.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class ChildWheelChangedListener implements OnWheelChangedListener {
    final PeriodPickerDialog dialog;

    ChildWheelChangedListener(PeriodPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) this.dialog.countAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.selectedCount = currentText;
        this.dialog.highlightSelected(currentText, this.dialog.countAdapter);
    }
}
