/*
 * Handles the camera option of the avatar dialog: it closes the dialog first, then asks the host
 * activity for camera permission.
 */
package com.caldenex.oauth.fragments;

import android.app.Dialog;
import android.view.View;

class NicknameCameraListener implements View.OnClickListener {
    final CompleteNicknameFragment fragment;
    final Dialog dialog;

    NicknameCameraListener(CompleteNicknameFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.activity.requestCameraPermission();
    }
}
