/*
 * Watches soft-keyboard state. When the keyboard hides, it collapses the input container and hides
 * the keyboard for the real input field; the shown state and the height are ignored.
 */
package com.caldenex.askxywy.domain.web;

import android.view.View;

import com.caldenex.askxywy.util.KeyboardUtils;

class HeadlinesSoftKeyboardListener implements SoftListenerView.SoftListener {
    final HeadlinesWebActivity activity;

    HeadlinesSoftKeyboardListener(HeadlinesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSoftStateChanged(SoftListenerView.SoftState state, int height) {
        if (state == SoftListenerView.SoftState.HIDE) {
            activity.inputContainer.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(activity.realInputET, activity);
        }
    }
}
