/*
 * List adapter for question rows that registers one QaItemDelegate bound to itself. It keeps the
 * selected tab, 0 for IM and 1 for club, which row click handling reads.
 */
package com.caldenex.askxywy.domain.hotqa.adapter;

import android.content.Context;

import lib.recycler.adapter.multi.MultiItemAdapter;

import com.caldenex.askxywy.model.entity.QAItem;

public class QaListAdapter extends MultiItemAdapter<QAItem> {
   private int selectedTab;

    public QaListAdapter(Context context) {
        super(context);
        addItemDelegate(new QaItemDelegate(context,this));
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }
}
