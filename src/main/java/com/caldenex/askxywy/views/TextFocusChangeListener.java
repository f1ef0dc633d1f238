/*
 * Shows or hides the clear button of EditTextCanClear as its field gains or loses focus.
 */
package com.caldenex.askxywy.views;

import android.view.View;

class TextFocusChangeListener implements View.OnFocusChangeListener {
    final EditTextCanClear editText;
    TextFocusChangeListener(EditTextCanClear clear) {
        this.editText = clear;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the button only when there is text; with empty text, the visibility
        // is left as it was. Losing focus always hides it.
        if (hasFocus) {
            if (editText.contentEditText.getText().toString().length() > 0) {
                editText.clearButton.setVisibility(View.VISIBLE);
            }
        } else {
            editText.clearButton.setVisibility(View.GONE);
        }
    }
}
