/*
 * On every change of its wheel, stores the current item's text from minuteAdapter as
 * selectedMinute and hands it to highlightSelectedItem with that adapter.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

class SecondaryWheelChangedListener implements OnWheelChangedListener {

    final TimePickerDialog dialog;

    SecondaryWheelChangedListener(TimePickerDialog minute) {
        dialog = minute;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String newValue1 = (String) dialog.minuteAdapter.getItemText(wheel.getCurrentItem());
        dialog.selectedMinute = newValue1;
        dialog.highlightSelectedItem(newValue1, dialog.minuteAdapter);
    }

}
