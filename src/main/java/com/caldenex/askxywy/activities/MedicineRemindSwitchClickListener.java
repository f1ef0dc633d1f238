/*
 * Handles a tap on a reminder's notify toggle. It logs an event, shows a loading view and posts an
 * empty message 0 to the activity's uiHandler with a one-second delay. It then reads the toggle
 * state as 0 or 1 and either builds calendar events and joins their ids, or passes the old notify
 * id to scheduleReminders. Finally it writes the flag and the joined ids back into the list entry
 * and saves remindInfo through RemindManager.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.askxywy.model.entity.MedicineRemindEntity;
import com.caldenex.askxywy.util.AnalyticsHelper;

import java.util.List;

class MedicineRemindSwitchClickListener implements View.OnClickListener {
    final DrugAdministrationActivity.DrugMedicineAdapter adapter;
    final DrugAdministrationActivity.DrugMedicineAdapter.MedicineViewHolder viewHolder;
    final int typeIndex;
    final MedicineRemindEntity remindEntity;
    final int entryPosition;

    MedicineRemindSwitchClickListener(DrugAdministrationActivity.DrugMedicineAdapter adapter, DrugAdministrationActivity.DrugMedicineAdapter.MedicineViewHolder viewHolder, int typeIndex, MedicineRemindEntity remindEntity, int entryPosition) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.typeIndex = typeIndex;
        this.remindEntity = remindEntity;
        this.entryPosition = entryPosition;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(adapter.activity, "b_medication_wgq_txhk");
        adapter.activity.showLoadingView();
        adapter.activity.uiHandler.sendEmptyMessageDelayed(0, 1000L);
        // A checked toggle maps to 1 and an unchecked one to 0, the same form the entry's remind
        // flag is compared with below.
        int isNotify = 0;
        if (viewHolder.notifyToggle.isChecked()) {
            isNotify = 1;
        }
        StringBuffer eventIds = new StringBuffer();
        // Calendar events are built only when the entry was off and the toggle is now on (read from
        // the entry, as a second tap on the same row finds it changed); every other case passes
        // the old notify id to scheduleReminders.
        if (adapter.activity.medicineList.get(this.entryPosition).getRemind_is_notify() == 0 && isNotify == 1) {
            List<String> eventList = adapter.activity.buildCalendarEvents(remindEntity.getRemind_recycle(), remindEntity.getRemind_recycle_type(), remindEntity.getRemind_time(), remindEntity.getRemind_start_time(), remindEntity.getRemind_person());
            // Ids are joined with a comma between each pair and none after the last, so
            // ["a","b","c"] gives "a,b,c". An empty list gives an empty string.
            for (int j = 0; j < eventList.size(); j++) {
                if (j == eventList.size() - 1) {
                    eventIds.append(eventList.get(j));
                } else {
                    eventIds.append(eventList.get(j)).append(",");
                }
            }
        } else {
            adapter.activity.scheduleReminders(remindEntity.getNotify_Id());
        }
        adapter.activity.medicineList.get(this.entryPosition).setRemind_is_notify(isNotify);
        // In the else branch eventIds stays empty, so the entry's stored notify id becomes an
        // empty string.
        adapter.activity.medicineList.get(this.entryPosition).setNotify_Id(eventIds.toString());
        RemindManager.getInstance().setRemindInfo(adapter.activity.remindInfo);
    }
}
