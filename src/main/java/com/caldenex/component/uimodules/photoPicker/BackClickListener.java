/*
 * Handles the back button. In the album state it returns the picker to the photo state instead of
 * closing; in any other state it finishes the activity.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final PhotoSelectActivity activity;

	BackClickListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectState == PhotoSelectActivity.SelectState.PP_SELECT_STATE_ALBUM) {
			PhotoSelectActivity.setSelectState(activity, PhotoSelectActivity.SelectState.PP_SELECT_STATE_PHOTO);
		} else {
			activity.finish();
		}
	}
}
