package com.caldenex.askxywy.views;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped schedule slot to the dialog's listener and closes the dialog.
 */
class ListViewDialogItemClickListener implements AdapterView.OnItemClickListener {
    final ListViewDialog dialog;

    ListViewDialogItemClickListener(ListViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onItemSelected(dialog.slots.get(position));
        }
    }
}
