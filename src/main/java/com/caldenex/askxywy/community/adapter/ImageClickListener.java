/*
 * Forwards a photo grid cell click to the grid's item click listener.
 */
package com.caldenex.askxywy.community.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final PhotoGridAdapter grid;
    final PhotoGridAdapter.PhotoViewHolder holder;
    final int position;
    ImageClickListener(PhotoGridAdapter grid, PhotoGridAdapter.PhotoViewHolder holder, int position) {
        this.grid = grid;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports the position fixed at bind time; the grid attaches this listener only while its
        // click listener is set.
        grid.itemClickListener.onItemClick(holder.itemView, position);
    }
}
