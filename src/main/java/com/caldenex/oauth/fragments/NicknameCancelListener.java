/*
 * Handles the cancel option of the avatar dialog by just dismissing it, with no request to the
 * host activity.
 */
package com.caldenex.oauth.fragments;

import android.app.Dialog;
import android.view.View;

class NicknameCancelListener implements View.OnClickListener {
    final CompleteNicknameFragment fragment;
    final Dialog dialog;

    NicknameCancelListener(CompleteNicknameFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
