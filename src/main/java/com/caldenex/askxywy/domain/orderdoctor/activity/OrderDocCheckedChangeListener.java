/*
 * Keeps OrderDocActivity's selectedItems in step with three toggle buttons. Each button adds its
 * string code when checked and removes it when unchecked.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.widget.CompoundButton;

import com.caldenex.askxywy.R;

class OrderDocCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final OrderDocActivity activity;

    OrderDocCheckedChangeListener(OrderDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The codes are fixed per button: conversation "3", voice "2", text "1". Other view ids
        // change nothing. For example, checking voice and then text leaves "2" and "1"; unchecking
        // voice then leaves "1".
        switch (buttonView.getId()) {
            case R.id.rabConversationDoc:
                if (isChecked) {
                    this.activity.selectedItems.add("3");
                } else {
                    this.activity.selectedItems.remove("3");
                }
                break;
            case R.id.rabVoiceDoc:
                if (isChecked) {
                    this.activity.selectedItems.add("2");
                } else {
                    this.activity.selectedItems.remove("2");
                }
                break;
            case R.id.rabTextDoc:
                if (isChecked) {
                    this.activity.selectedItems.add("1");
                } else {
                    this.activity.selectedItems.remove("1");
                }
                break;
        }
    }
}
