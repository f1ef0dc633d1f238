/*
 * Shows the search box's clear button while the box holds any text and hides it when the box is
 * empty; only onTextChanged does work.
 */
package com.caldenex.askxywy.domain.search.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace counts as text here, so a box holding only spaces still shows the button.
        if (s.length() > 0) {
            activity.searchClear.setVisibility(View.VISIBLE);
        } else {
            activity.searchClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
