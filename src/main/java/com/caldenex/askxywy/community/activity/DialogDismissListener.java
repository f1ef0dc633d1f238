/*
 * Dialog button listener for the topic detail screen whose only effect is closing the clicked
 * dialog, whichever button was pressed.
 */
package com.caldenex.askxywy.community.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final TopicDetailActivty activity;

    DialogDismissListener(TopicDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
