/*
 * Click handler for the history list's clear row. It empties the adapter's list, refreshes the
 * list, then asks the presenter to clear the stored history.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.view.View;

class ClearHistoryListener implements View.OnClickListener {

    final MedicineSearchActivity.SearchHistoryAdapter adapter;

    ClearHistoryListener(MedicineSearchActivity.SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        adapter.activity.presenter.clearHistory();
    }
}
