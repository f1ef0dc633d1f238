/*
 * Runs a typed search when the keyboard's search action or Enter is used: a blank keyword shows a
 * toast and keeps the page open, and any other keyword goes into the history and opens the result
 * page.
 */
package com.caldenex.askxywy.domain.search.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.ToastUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A hardware Enter sends a down and an up event; only the down one searches, and the
            // up one is still consumed so the search does not run twice.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            /*搜索*/
            activity.keyword = activity.searchEdit.getText().toString().trim();
            if (TextUtils.isEmpty(activity.keyword)) {
                ToastUtils.showLongRes(activity, R.string.search_nokeyword);
            } else {
                // Same 20-entry cap as for hot-word taps: the last entry is dropped before a new
                // keyword goes in front.
                if (activity.searchHistory.size() >= 20) {
                    activity.searchHistory.remove(activity.searchHistory.size() - 1);
                }
                if (!activity.searchHistory.contains(activity.keyword)) {
                    activity.searchHistory.add(0, activity.keyword);
                    SearchActivity.saveHistoryOf(activity, activity.searchHistory);
                }
                activity.navigateToResult();
                activity.finish();
            }
            return true;
        }
        // Other actions are left to the default handling.
        return false;
    }
}
