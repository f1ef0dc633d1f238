/*
 * Runs a search for the history row at position when its text is tapped, using the row text as the
 * keyword, then closes the search page.
 */
package com.caldenex.askxywy.domain.search.home;

import android.view.View;

class HotWordClickListener implements View.OnClickListener {
    final SearchActivity.SearchAdapter adapter;
    final int position;

    HotWordClickListener(SearchActivity.SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.keyword = adapter.items.get(position);
        adapter.activity.navigateToResult();
        adapter.activity.finish();
    }
}
