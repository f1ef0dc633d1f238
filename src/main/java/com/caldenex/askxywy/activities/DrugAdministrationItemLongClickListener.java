package com.caldenex.askxywy.activities;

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
        // The pressed position is captured so the confirm listener deletes that same entry.
        DialogFactory.showNumberedDialog(activity, 2131624288, 2131624291, 2131624293, true, new MedicineRemindDeleteDialogListener(this, position));
        // Returning true consumes the long click, so no normal item click follows it.
        return true;
    }
}
