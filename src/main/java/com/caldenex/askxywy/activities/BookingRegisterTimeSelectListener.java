/*
 * Applies a time slot picked from a list dialog: it stores the slot on the activity and fills the
 * time and clinic-type fields, while cancelling the dialog changes nothing.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.BookingEntity;
import com.caldenex.askxywy.views.ListViewDialog;

class BookingRegisterTimeSelectListener implements ListViewDialog.ListItemSelectListener {
    final BookingRegisterActivity activity;

    BookingRegisterTimeSelectListener(BookingRegisterActivity bookingRegisterActivity) {
        this.activity = bookingRegisterActivity;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onItemSelected(BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity rdtimeEntity) {
        this.activity.selectedSchedule = rdtimeEntity;
        // Drops the last four characters of the title, so the title needs at least four
        // characters; for example a 10-character title shows its first six.
        this.activity.editTime.setText(rdtimeEntity.getTitle().subSequence(0, rdtimeEntity.getTitle().length() - 4));
        // Type codes "1" to "5" each set their own label; any other value, null included, falls
        // through to the last label.
        if ("1".equals(rdtimeEntity.getType())) {
            this.activity.editType.setText("普通门诊");
        } else if ("2".equals(rdtimeEntity.getType())) {
            this.activity.editType.setText("专家门诊");
        } else if ("3".equals(rdtimeEntity.getType())) {
            this.activity.editType.setText("特需门诊");
        } else if ("4".equals(rdtimeEntity.getType())) {
            this.activity.editType.setText("专科门诊");
        } else if ("5".equals(rdtimeEntity.getType())) {
            this.activity.editType.setText("会诊门诊");
        } else {
            this.activity.editType.setText("夜间门诊");
        }
    }
}
