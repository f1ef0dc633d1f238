/*
 * Clears the given edit text's focus whenever its view is touched; returning false leaves the
 * touch to that view's normal handling.
 */
package com.caldenex.askxywy.views;

import android.view.MotionEvent;
import android.view.View;

class FocusClearTouchListener implements View.OnTouchListener {
    final NoMenuEditText editText;

    FocusClearTouchListener(NoMenuEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        editText.clearFocus();
        return false;
    }
}
