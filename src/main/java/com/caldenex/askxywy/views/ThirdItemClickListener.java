/*
 * Handles a tap on the right list: selects that entry in rightAdapter, redraws the list so the
 * selection shows, then hides the choice layout.
 */
package com.caldenex.askxywy.views;

import android.view.View;
import android.widget.AdapterView;

class ThirdItemClickListener implements AdapterView.OnItemClickListener {
    final ConditionsChoiceListView1 listView;
    ThirdItemClickListener(ConditionsChoiceListView1 view) {
        this.listView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listView.rightAdapter.selectEntry(listView.rightAdapter.getItem(position));
        listView.rightAdapter.notifyDataSetChanged();
        listView.hideChoiceLayout(true);
    }
}
