/*
 * Handles a tap on a row backed by secondLevelAdapter: the tapped entry is marked selected, the
 * list redraws, and then the choice layout is hidden.
 */
package com.caldenex.askxywy.views;

import android.view.View;
import android.widget.AdapterView;

class ConditionsItemClickListener implements AdapterView.OnItemClickListener {
    final ConditionsChoiceListView listView;
    ConditionsItemClickListener(ConditionsChoiceListView view) {
        this.listView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listView.secondLevelAdapter.selectEntry(listView.secondLevelAdapter.getItem(position));
        // The adapter is notified after selecting, so the rows redraw with the new selection.
        listView.secondLevelAdapter.notifyDataSetChanged();
        listView.hideChoiceLayout(true);
    }
}
