/*
 * Applies a list of items to ConditionsChoiceListView1 as tabs, then has both the left and the
 * right adapters redraw, all within one deferred run.
 */
package com.caldenex.askxywy.views;

import java.util.ArrayList;

class RefreshListRunnable implements Runnable {
    final ConditionsChoiceListView1 listView;
    final ArrayList items;

    RefreshListRunnable(ConditionsChoiceListView1 view, ArrayList list) {
        this.listView = view;
        this.items = list;

    }

    @Override
    public void run() {
        listView.addTabs(items);
        listView.leftAdapter.notifyDataSetChanged();
        listView.rightAdapter.notifyDataSetChanged();
    }
}
