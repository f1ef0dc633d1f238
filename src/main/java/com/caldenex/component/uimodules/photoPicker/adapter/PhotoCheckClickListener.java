/*
 * Relays a tap on a photo's check icon to the adapter's OnPhotoCheckedListener. It passes the
 * position, the opposite of the photo's current selection flag and the check view, and does not
 * change the selection itself.
 */
package com.caldenex.component.uimodules.photoPicker.adapter;

import android.view.View;

import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

class PhotoCheckClickListener implements View.OnClickListener {
	
	final int position;
	final PhotoInfo photo;
	final PhotoListAdapter.PhotoViewHolder holder;
	final PhotoListAdapter adapter;

	PhotoCheckClickListener(PhotoListAdapter adapter, int position, PhotoInfo photo, PhotoListAdapter.PhotoViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.photo = photo;
		this.holder = holder;
	}

    @Override
    public void onClick(View v) {
        adapter.listener.onPhotoChecked(position, !photo.isSelected(), holder.checkView);
    }
}
