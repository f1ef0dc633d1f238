/*
 * Adds the view-holder pattern to RecyclingPagerAdapter for a list of items. getItemView calls
 * createViewHolder when the recycler offers no view and keeps the holder in the view's tag; on
 * reuse it reads the holder back. Each call ends in bindViewHolder. A null item list yields zero
 * pages.
 */
package com.caldenex.component.uimodules.photoPicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewHolderRecyclingPagerAdapter<VH extends ViewHolderRecyclingPagerAdapter.ViewHolder, T> extends RecyclingPagerAdapter {
	private Context context;

	private LayoutInflater inflater;

	private List<T> items;

	public ViewHolderRecyclingPagerAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public abstract void bindViewHolder(VH holder, int position);

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		VH holder;
		if (convertView == null) {
			holder = this.createViewHolder(parent, position);
			holder.itemView.setTag(holder);
		} else {
			// Unchecked cast: a recycled view must carry a holder made by createViewHolder.
			holder = (VH) convertView.getTag();
		}

		bindViewHolder(holder, position);
		return holder.itemView;
	}

	public abstract VH createViewHolder(ViewGroup parent, int viewType);

	/**
	 * Keeps the page view, so getItemView can tag it and return it.
	 */
	public static class ViewHolder {
		View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public List<T> getItems() {
		return items;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}
}
