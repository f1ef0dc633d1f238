package com.caldenex.askxywy.views;

import android.view.View;

/**
 * The search button runs the search box's search.
 */
class SearchTabButtonListener implements View.OnClickListener {
    final SearchTabView view;

    SearchTabButtonListener(SearchTabView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.search();
    }
}
