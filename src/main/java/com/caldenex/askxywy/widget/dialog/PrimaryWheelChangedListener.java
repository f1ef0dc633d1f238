/*
 * On every change of the wheel it is attached to, reads the current item's text from the
 * TimePickerDialog's hourAdapter, stores it as selectedHour and passes it to highlightSelectedItem
 * with that adapter.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class PrimaryWheelChangedListener implements OnWheelChangedListener {

    final TimePickerDialog dialog;

    PrimaryWheelChangedListener(TimePickerDialog hour) {
        dialog = hour;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String newValue1 = (String) dialog.hourAdapter.getItemText(wheel.getCurrentItem());
        dialog.selectedHour = newValue1;
        dialog.highlightSelectedItem(newValue1, dialog.hourAdapter);
    }

}
