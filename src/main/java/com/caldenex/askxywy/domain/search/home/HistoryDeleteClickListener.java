/*
 * Deletes one history row on tap and saves the shortened history.
 */
package com.caldenex.askxywy.domain.search.home;

import android.view.View;

class HistoryDeleteClickListener implements View.OnClickListener {
    final SearchActivity.SearchAdapter adapter;
    final int position;

    HistoryDeleteClickListener(SearchActivity.SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        /**删除历史记录item*/
        adapter.items.remove(position);
        // adapter.items is a copy of searchHistory in the same order, so the same index has to
        // leave both lists.
        adapter.activity.searchHistory.remove(position);
        adapter.activity.updateHistoryClearIcon();
        // Rebinding the rows also rebuilds their listeners, so the rows after the deleted one get
        // their new positions.
        adapter.notifyDataSetChanged();
        SearchActivity.saveHistoryOf(adapter.activity, adapter.activity.searchHistory);
    }
}
