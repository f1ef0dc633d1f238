/*
 * Keeps the activity's objectiveTags collection in step with three checkboxes, adding a tag string
 * when a box becomes checked and removing the same string when it is unchecked.
 */
package com.caldenex.askxywy.activities;

import android.widget.CompoundButton;

import com.caldenex.askxywy.R;

class BookingRegisterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BookingRegisterActivity activity;

    BookingRegisterCheckedChangeListener(BookingRegisterActivity bookingRegisterActivity) {
        this.activity = bookingRegisterActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each checkbox id owns one tag: cbox_tag_sick maps to "3", cbox_tag_side to "2" and
        // cbox_tag_sub to "1"; a change from any other button is ignored.
        switch (compoundButton.getId()) {
            case R.id.cbox_tag_sick:
                if (isChecked) {
                    this.activity.objectiveTags.add("3");
                    return;
                } else {
                    this.activity.objectiveTags.remove("3");
                    return;
                }
            case R.id.cbox_tag_side:
                if (isChecked) {
                    this.activity.objectiveTags.add("2");
                    return;
                } else {
                    this.activity.objectiveTags.remove("2");
                    return;
                }
            case R.id.cbox_tag_sub:
                if (isChecked) {
                    this.activity.objectiveTags.add("1");
                    return;
                } else {
                    this.activity.objectiveTags.remove("1");
                    return;
                }
            default:
                return;
        }
    }
}
