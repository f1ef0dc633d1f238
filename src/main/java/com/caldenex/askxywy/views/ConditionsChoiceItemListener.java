/*
 * Handles a click on the first-level list of a ConditionsChoiceListView. The clicked entry is
 * passed to the second-level adapter, marked as selected and redrawn. The choice layout then
 * closes when the current tab's tag reports a checked SelectionState.
 */
package com.caldenex.askxywy.views;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.holder.SelectionState;

class ConditionsChoiceItemListener implements AdapterView.OnItemClickListener {
    final ConditionsChoiceListView listView;

    ConditionsChoiceItemListener(ConditionsChoiceListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        listView.secondLevelAdapter.setEntries(listView.firstLevelAdapter.getItem(position), false);
        listView.firstLevelAdapter.selectEntry(listView.firstLevelAdapter.getItem(position));
        listView.firstLevelAdapter.notifyDataSetChanged();

        //当前标签处于选中状态时关闭选项窗口
        if (((SelectionState) listView.currentTab.getTag()).isChecked()){
            listView.hideChoiceLayout(true);
        }
    }
}
