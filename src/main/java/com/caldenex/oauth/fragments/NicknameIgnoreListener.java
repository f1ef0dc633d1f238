/*
 * Handles the nickname page's ignore button by finishing the host activity, leaving the flow
 * without sending anything.
 */
package com.caldenex.oauth.fragments;

import android.view.View;

class NicknameIgnoreListener implements View.OnClickListener {
    final CompleteNicknameFragment fragment;

    NicknameIgnoreListener(CompleteNicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
