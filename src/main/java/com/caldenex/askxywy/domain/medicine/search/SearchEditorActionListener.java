/*
 * Keyboard handler for the search box. On the IME search action or an Enter key it searches the
 * trimmed text and reloads the history list. It consumes those events so the box does not handle
 * them further.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final MedicineSearchActivity activity;

    SearchEditorActionListener(MedicineSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // When there is a key event, only ACTION_DOWN searches; the matching key-up is
            // consumed, so one press searches once.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            String keyword = activity.searchInput.getText().toString().trim();
            if (keyword != null && keyword.length() > 0) {
                activity.presenter.search(keyword);
                activity.historyAdapter.setHistory(activity.presenter.getHistory());
                activity.historyAdapter.notifyDataSetChanged();
            }

            return true;
        }

        return false;
    }
}
