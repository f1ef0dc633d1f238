/*
 * Flips the picker between its photo and album states on each click. Any state other than photo,
 * album included, leads back to photo.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.view.View;

class ToggleStateClickListener implements View.OnClickListener {

	final PhotoSelectActivity activity;

	ToggleStateClickListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        if (activity.selectState == PhotoSelectActivity.SelectState.PP_SELECT_STATE_PHOTO) {
        	PhotoSelectActivity.setSelectState(activity, PhotoSelectActivity.SelectState.PP_SELECT_STATE_ALBUM);
        } else {
        	PhotoSelectActivity.setSelectState(activity, PhotoSelectActivity.SelectState.PP_SELECT_STATE_PHOTO);
        }
    }
}
