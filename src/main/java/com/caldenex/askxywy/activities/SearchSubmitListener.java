/*
 * Handles the search box of DoctorSearchActivity. The search action or the Enter key stores the
 * trimmed text in searchText. It then calls requestSearch with the current area, title, level and
 * page, or shows a toast if the text is empty.
 */
package com.caldenex.askxywy.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.ToastUtils;

/**
 * "搜索"
 */
class SearchSubmitListener implements TextView.OnEditorActionListener {
    final DoctorSearchActivity activity;

    SearchSubmitListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A search-action event can arrive with a null KeyEvent, so the event is checked before
        // its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // searchText is overwritten even when the new text is empty.
            activity.searchText = activity.mSearchTv.getText().toString().trim();
            if (TextUtils.isEmpty(activity.searchText)) {
                ToastUtils.showLongRes(activity, R.string.search_content_toast);
            } else {
                // page is sent as it stands; unlike a filter change, submitting a search does not
                // reset it to 1.
                activity.requestSearch(activity.selectedArea, activity.selectedTitle, activity.selectedLevel,
                        activity.searchText, activity.page);
            }
            // Returns true whether or not a search was sent, so the editor treats the action as
            // handled.
            return true;
        }
        return false;
    }
}
