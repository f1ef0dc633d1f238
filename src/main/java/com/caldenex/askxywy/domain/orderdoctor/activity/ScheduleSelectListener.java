/*
 * Applies a time slot picked in the schedule dialog to OrderDocActivity. It stores the slot, shows
 * its title and labels the clinic type; cancelling does nothing.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.caldenex.askxywy.model.entity.BookingEntity;
import com.caldenex.askxywy.views.ListViewDialog;

class ScheduleSelectListener implements ListViewDialog.ListItemSelectListener {

    final OrderDocActivity activity;

    ScheduleSelectListener(OrderDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScheduleSelected(BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity entity) {
        // The stored slot is the one any later booking step reads from the activity.
        activity.selectedSlot = entity;
        // The title is shown without its last four characters. For example, "ABCDEFGH" is shown as
        // "ABCD".
        activity.tvBookingTime.setText(entity.getTitle().subSequence(0, entity.getTitle().length() - 4));
        // Type codes "1" to "5" each map to their own clinic label: regular, expert,
        // special-needs, specialty and consultation. Any other value, including null, falls
        // through to the night-clinic label.
        if ("1".equals(entity.getType())) {
            activity.tvBookingType.setText("普通门诊");
        } else if ("2".equals(entity.getType())) {
            activity.tvBookingType.setText("专家门诊");
        } else if ("3".equals(entity.getType())) {
            activity.tvBookingType.setText("特需门诊");
        } else if ("4".equals(entity.getType())) {
            activity.tvBookingType.setText("专科门诊");
        } else if ("5".equals(entity.getType())) {
            activity.tvBookingType.setText("会诊门诊");
        } else {
            activity.tvBookingType.setText("夜间门诊");
        }
    }

    @Override
    public void cancel() {

    }
}
