/*
 * Switches the picker to the photo state on every click, whatever state it is currently in.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.view.View;

class PhotoStateClickListener implements View.OnClickListener {

	final PhotoSelectActivity activity;

	PhotoStateClickListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PhotoSelectActivity.setSelectState(activity, PhotoSelectActivity.SelectState.PP_SELECT_STATE_PHOTO);
	}
}
