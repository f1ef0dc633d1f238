/*
 * When the count wheel stops scrolling, re-highlights the cell matching the current item without
 * touching selectedCount; the scroll-start callback does nothing.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelScrollListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class DosageCountScrollListener implements OnWheelScrollListener {

    final DosagePickerDialog dialog;

    DosageCountScrollListener(DosagePickerDialog days) {
        dialog = days;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String newCount = (String) dialog.countAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.highlightSelected(newCount, dialog.countAdapter);

    }

}
