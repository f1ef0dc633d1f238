/*
 * Reacts to a unit change in a PeriodPickerDialog by storing and highlighting the new unit. It
 * then looks up that unit's counts and gives the count wheel a fresh adapter positioned at its
 * first item.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class ParentWheelChangedListener implements OnWheelChangedListener {
    final PeriodPickerDialog dialog;

    ParentWheelChangedListener(PeriodPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) this.dialog.unitAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.selectedUnit = currentText;
        this.dialog.highlightSelected(currentText, this.dialog.unitAdapter);
        // The unit text is the key into countsByUnit. The array is passed to setCountItems before
        // countList is wrapped in the new adapter.
        String[] countsArray = (String[]) this.dialog.countsByUnit.get(currentText);
        this.dialog.setCountItems(countsArray);
        PeriodPickerDialog periodPickerDialog = this.dialog;
        periodPickerDialog.countAdapter = periodPickerDialog.new PeriodWheelAdapter(periodPickerDialog.context, periodPickerDialog.countList, 0, this.dialog.selectedTextSize, this.dialog.normalTextSize);
        this.dialog.countWheel.setVisibleItems(5);
        this.dialog.countWheel.setViewAdapter(this.dialog.countAdapter);
        this.dialog.countWheel.setCurrentItem(0);
    }
}
