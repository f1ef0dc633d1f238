/*
 * Handles the album option of the avatar dialog: it closes the dialog first, then asks the host
 * activity for storage permission.
 */
package com.caldenex.oauth.fragments;

import android.app.Dialog;
import android.view.View;

class NicknameAlbumListener implements View.OnClickListener {
    final CompleteNicknameFragment fragment;
    final Dialog dialog;

    NicknameAlbumListener(CompleteNicknameFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.activity.requestStoragePermission();
    }
}
