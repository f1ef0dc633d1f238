/*
 * Keeps a HorizontalListView in step with its adapter: a change sets the view's dataChanged flag,
 * an invalidation resets the view, and both cases then redraw and re-lay it out.
 */
package com.caldenex.askxywy.views;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
    final HorizontalListView listView;
    HorizontalListDataObserver(HorizontalListView view) {
        this.listView = view;
    }

    @Override
    public void onChanged() {
        // The flag is written while holding the view's own monitor.
        synchronized(listView)
        {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
