/*
 * Provides a base for ListView adapters that hold a context and a nullable item list, leaving
 * getView to subclasses. addItems appends to the current list or, when none exists yet, adopts the
 * given list. setItems replaces the list. While no list is set, the count is 0 and lookups return
 * null, and every change notifies the view.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> items;

    public GenericListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The first call stores the caller's list object itself, so later appends modify that same
     * list.
     */
    public void addItems(List<T> items) {
        if (this.items != null) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> datas) {
        this.items = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items != null ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    public T getItemAt(int position) {
        return this.items != null ? this.items.get(position) : null;
    }
}
