/*
 * Click listener that closes the owning ShareDialog's dialog; setupGrid attaches it to the cancel
 * text.
 */
package com.caldenex.askxywy.domain.share;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ShareDialog owner;

    DismissClickListener(ShareDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
