/*
 * Dialog button handler that dismisses the dialog without sending any request. It keeps a
 * reference to the CommentDeleteDialogListener that created it.
 */
package com.caldenex.askxywy.community.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final CommentDeleteDialogListener owner;

    CancelClickListener(CommentDeleteDialogListener commentDeleteDialogListener) {
        owner = commentDeleteDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
