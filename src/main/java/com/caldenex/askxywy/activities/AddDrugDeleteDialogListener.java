/*
 * Handles the delete-reminder confirm dialog. The negative button, not the positive one, does the
 * deletion: it cancels notifications, removes the selected reminder, saves the reminder model and
 * closes the screen.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.ToastUtils;

class AddDrugDeleteDialogListener implements DialogFactory.ConfirmListener {
    final AddDrugAdministrationActivity activity;

    AddDrugDeleteDialogListener(AddDrugAdministrationActivity addDrugAdministrationActivity) {
        activity = addDrugAdministrationActivity;
    }

    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {
        // Notifications are cancelled before the entry is removed. The index is the static
        // selectedPosition of DrugAdministrationActivity, so it must still point at this reminder
        // and lie within remindList.
        activity.cancelNotifications();
        activity.remindList.remove(DrugAdministrationActivity.selectedPosition);
        RemindManager.getInstance().setRemindInfo(activity.remindInfoModel);
        ToastUtils.showLongText(activity, "删除提醒成功");
        activity.finish();
    }
}
