/*
 * Click handler that dismisses the AlertDialog passed to its constructor whenever the view it is
 * attached to is clicked.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    DialogDismissClickListener(RewardCommitFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }


    final RewardCommitFragment fragment;

    final AlertDialog dialog;
}
