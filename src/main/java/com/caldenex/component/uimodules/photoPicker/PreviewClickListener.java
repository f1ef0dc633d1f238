/*
 * Opens PhotoPreviewActivity from the picker, passing the current selection twice, then the full
 * photo list, a zero and null.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {

	final PhotoSelectActivity activity;

	PreviewClickListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
    	PhotoPreviewActivity.start(activity, 
    	        activity.selectedPhotos, 
    	        activity.selectedPhotos, 
    	        activity.allPhotos, 
    	        0, 
    	        null);
	}
}
