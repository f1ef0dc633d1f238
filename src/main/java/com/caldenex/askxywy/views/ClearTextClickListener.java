/*
 * Empties the inner edit field of an EditTextCanClear whenever the view this listener is
 * registered on is clicked.
 */
package com.caldenex.askxywy.views;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final EditTextCanClear editText;
    ClearTextClickListener(EditTextCanClear clear) {
        this.editText = clear;
    }

    @Override
    public void onClick(View v) {
        editText.contentEditText.setText("");
    }
}
