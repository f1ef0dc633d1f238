/*
 * Base for list adapters that use the view-holder pattern over a list of items. getView calls
 * createViewHolder only when no recycled view is offered and stores the holder as the view's tag;
 * on reuse it reads the holder back from that tag. Every call then ends in bindViewHolder.
 * Subclasses supply both abstract methods and read data through getItems and getContext.
 */
package com.caldenex.component.uimodules.photoPicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GenericViewHolderAdapter<VH extends GenericViewHolderAdapter.GenericViewHolder, T> extends BaseAdapter {

    private Context context;
    private List<T> items;
    private LayoutInflater inflater;

    public GenericViewHolderAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    public View inflateItemView(int layoutResId, ViewGroup parent) {
        return inflater.inflate(layoutResId, parent, false);
    }

    @Override
    public int getCount() {
        // A null item list is reported as zero items.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    public abstract void bindViewHolder(VH holder, int position);

    public abstract VH createViewHolder(ViewGroup parent,
                                        int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;

        if (convertView == null) {
            holder = this.createViewHolder(parent, position);
            // Storing the holder as the tag is what lets the else branch recover it from a
            // recycled view.
            holder.itemView.setTag(holder);
        } else {
            // Unchecked cast: a recycled view must have come from this adapter's createViewHolder.
            holder = (VH) convertView.getTag();
        }

        bindViewHolder(holder, position);
        return holder.itemView;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Base holder that keeps the row view, so getView can tag it and return it.
     */
    public static class GenericViewHolder {

        View itemView;

        public GenericViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
