/*
 * Click handler that dismisses the given AlertDialog and does nothing else.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final  QuesDetailHolder holder;

    final AlertDialog dialog;

    DialogDismissClickListener(QuesDetailHolder holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dismiss is the only effect of the click.
        this.dialog.dismiss();
    }

}
