/*
 * Handles a tap on the left list of ConditionsChoiceListView1: the tapped item becomes the group
 * shown by the right adapter and is marked selected on the left.
 */
package com.caldenex.askxywy.views;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.holder.SelectionState;

class SecondItemClickListener implements AdapterView.OnItemClickListener {
    final ConditionsChoiceListView1 listView;
    SecondItemClickListener(ConditionsChoiceListView1 view) {
        this.listView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listView.rightAdapter.selectGroup(listView.leftAdapter.getItem(position), false);
        listView.leftAdapter.selectEntry(listView.leftAdapter.getItem(position));
        listView.leftAdapter.notifyDataSetChanged();
        // The choice layout closes only when the selected tab's tag, which must be a
        // SelectionState, reports checked; otherwise it stays open.
        if (((SelectionState) listView.selectedTab.getTag()).isChecked()) {
            listView.hideChoiceLayout(true);
        }
    }
}
