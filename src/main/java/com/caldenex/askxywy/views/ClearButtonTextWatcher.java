package com.caldenex.askxywy.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the focused field holds text, and hides it once the field is
 * empty.
 */
class ClearButtonTextWatcher implements TextWatcher {
    final EditTextCanClear editText;

    ClearButtonTextWatcher(EditTextCanClear clear) {
        this.editText = clear;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean show = s.length() > 0 && editText.contentEditText.hasFocus();
        editText.clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
