/*
 * Handles a long press on a reminder row by showing a confirm dialog. The dialog's listener is
 * given this object and the pressed position, so it can later reach the activity's medicine list.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.R;
import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.util.DialogFactory;

class DrugAdministrationItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final DrugAdministrationActivity activity;

    DrugAdministrationItemLongClickListener(DrugAdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DialogFactory.showNumberedDialog(activity, R.string.delete_reminder_confirm, R.string.dialog_ok, R.string.dialog_cancel, true, new MedicineRemindDeleteDialogListener(this, position));
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
