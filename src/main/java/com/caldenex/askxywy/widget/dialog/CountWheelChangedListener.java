/*
 * On each change of a MedicationCountDialog's count wheel, records the current item text as the
 * selected count. It then enlarges that text and shrinks the other item views through
 * highlightSelectedItem.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class CountWheelChangedListener implements OnWheelChangedListener {
    final MedicationCountDialog dialog;

    CountWheelChangedListener(MedicationCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) this.dialog.countAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.selectedCount = currentText;
        this.dialog.highlightSelectedItem(currentText, this.dialog.countAdapter);
    }
}
