/*
 * Removes the photo at a fixed position from PhotoGridAdapter's list, refreshes the grid, then
 * notifies the delete listener, which the adapter holds through a reference that may already be
 * cleared.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;

//移除照片
class RemoveClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;

    final int position;

    RemoveClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position was fixed when this listener was made and must still be within photos, or
        // remove throws.
        adapter.photos.remove(position);
        adapter.notifyDataSetChanged();

        if (adapter.deleteListener != null) {
            PhotoGridAdapter.PhotoDeleteListener deleteListener = adapter.deleteListener.get();
            if (deleteListener != null) {
                deleteListener.onPhotoDeleted();
            }
        }
    }
}
