/*
 * Click listener that closes the given dialog on the publish screen when its view is tapped;
 * nothing else happens.
 */
package com.caldenex.askxywy.community.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PublishTopicActivity activity;
    final Dialog dialog;

    DismissClickListener(PublishTopicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
