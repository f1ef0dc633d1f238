/*
 * Text watcher for the medicine search box. It keeps the activity's keyword in step with the typed
 * text and shows or hides the clear button; only onTextChanged does any work.
 */
package com.caldenex.askxywy.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchMedicineTextWatcher implements TextWatcher {
    final SearchMedicineActivity activity;

    SearchMedicineTextWatcher(SearchMedicineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means input of only spaces, e.g. "  ", leaves an empty keyword and hides the
        // clear button.
        activity.keyword = s.toString().trim();
        if (!TextUtils.isEmpty(activity.keyword)) {
            // The clear button shows only while a keyword exists.
            activity.searchClear.setVisibility(View.VISIBLE);
        } else {
            activity.searchClear.setVisibility(View.GONE);
        }
    }
}
