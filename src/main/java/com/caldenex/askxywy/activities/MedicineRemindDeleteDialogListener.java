/*
 * Confirm dialog listener that deletes the medicine reminder at the position captured on long
 * press. The deletion runs in onNegative while onPositive does nothing, so which button triggers
 * it depends on how DialogFactory maps the two callbacks. After removing the entry, it saves
 * remindInfo through RemindManager, rebinds and notifies the adapter, shows a toast and refreshes
 * the list.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.askxywy.model.entity.MedicineRemindEntity;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.ToastUtils;

class MedicineRemindDeleteDialogListener implements DialogFactory.ConfirmListener {
    final DrugAdministrationItemLongClickListener parentListener;
    final int position;

    MedicineRemindDeleteDialogListener(DrugAdministrationItemLongClickListener parentListener, int position) {
        this.parentListener = parentListener;
        this.position = position;
    }

    @Override
    public void onNegative() {
        // The entity is read before it is removed, so its notify id can still be passed to
        // scheduleReminders.
        MedicineRemindEntity entity = parentListener.activity.medicineList.get(position);
        parentListener.activity.scheduleReminders(entity.getNotify_Id());
        parentListener.activity.medicineList.remove(position);
        RemindManager.getInstance().setRemindInfo(parentListener.activity.remindInfo);
        parentListener.activity.adapter.setMedicines(parentListener.activity.medicineList);
        parentListener.activity.adapter.notifyDataSetChanged();
        parentListener.activity.adapter.notifyDataSetInvalidated();
        ToastUtils.showLongText(parentListener.activity, "删除提醒成功");
        parentListener.activity.refreshList();
    }

    @Override
    public void onPositive() {
    }
}
