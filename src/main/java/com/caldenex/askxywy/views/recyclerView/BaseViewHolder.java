package com.caldenex.askxywy.views.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of a BaseRecyclerAdapter. A subclass inflates its row layout through the
 * (parent, layout) constructor, looks its views up with findView, and fills them in one of the
 * binding hooks: setData, bind, bindData or bindItem. The adapter calls setData, and each hook
 * hands on to the next, so whichever one the subclass overrides receives the row's item.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutResId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    /** Called by the adapter with the item of this row. */
    public void setData(T data) {
        bind(data);
    }

    public void bind(T data) {
        bindData(data);
    }

    public void bindData(T data) {
        bindItem(data);
    }

    /** The last binding hook: does nothing unless overridden. */
    public void bindItem(T data) {
    }
}
