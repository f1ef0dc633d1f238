/*
 * Forwards a long press on a photo grid cell to the grid's long-click listener, except on the
 * trailing add slot.
 */
package com.caldenex.askxywy.community.adapter;

import android.view.View;

class ImageLongClickListener implements View.OnLongClickListener {
    final PhotoGridAdapter grid;
    final int position;
    final PhotoGridAdapter.PhotoViewHolder holder;
    ImageLongClickListener(PhotoGridAdapter grid, int position, PhotoGridAdapter.PhotoViewHolder holder) {
        this.grid = grid;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // With fewer than 8 photos, index photos.size() is the add slot; e.g. 3 photos make index
        // 3 the slot.
        if (grid.getPhotoCount() < 8 && (position == grid.photos.size())) {
            return false;
        }

        grid.itemLongClickListener.onItemLongClick(holder, position);
        // Both branches return false, so the press is never reported as consumed.
        return false;
    }
}
