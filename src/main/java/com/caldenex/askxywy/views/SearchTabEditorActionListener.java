/*
 * Runs the search box's search when the keyboard reports its search action and consumes that
 * action; any other action returns false, so the text field keeps its default handling.
 */
package com.caldenex.askxywy.views;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key runs the search box's search.
 */
class SearchTabEditorActionListener implements TextView.OnEditorActionListener {
    final SearchTabView view;

    SearchTabEditorActionListener(SearchTabView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            view.search();
            return true;
        }
        return false;
    }
}
