/*
 * When the unit wheel stops scrolling, re-highlights the cell matching the current item;
 * selectedUnit is left unchanged and scroll start does nothing.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class DosageUnitScrollListener implements OnWheelScrollListener {

    final DosagePickerDialog dialog;

    DosageUnitScrollListener(DosagePickerDialog days) {
        dialog = days;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String newUnit = (String) dialog.unitAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.highlightSelected(newUnit, dialog.unitAdapter);

    }

}
