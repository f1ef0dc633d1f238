/*
 * Click handler for a history row's delete area. It removes the row's keyword through the
 * presenter, then reloads the adapter from the presenter's history so the list matches what is
 * stored.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.view.View;

class HistoryItemRemoveListener implements View.OnClickListener {

    final MedicineSearchActivity.SearchHistoryAdapter adapter;
    final String keyword;

    HistoryItemRemoveListener(MedicineSearchActivity.SearchHistoryAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        // A null keyword makes the click do nothing.
        if (keyword != null) {
            adapter.activity.presenter.removeHistory(keyword);
            adapter.setHistory(adapter.activity.presenter.getHistory());
            adapter.notifyDataSetChanged();
        }
    }
}
