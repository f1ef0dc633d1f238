package com.caldenex.askxywy.domain.medicine.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Follows the medicine search box: while it holds text the clear button shows and the
 * suggestions for that text are asked for; once it is emptied the history panel comes back and
 * pending requests are dropped, as the clear button does.
 */
class SearchTextWatcher implements TextWatcher {
    final MedicineSearchActivity activity;

    SearchTextWatcher(MedicineSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (text.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.presenter.requestSuggestions(text);
        } else {
            activity.clearButton.setVisibility(View.GONE);
            activity.historyView.setVisibility(View.VISIBLE);
            activity.resultRecycler.setVisibility(View.GONE);
            activity.presenter.cancelRequests();
        }
    }
}
