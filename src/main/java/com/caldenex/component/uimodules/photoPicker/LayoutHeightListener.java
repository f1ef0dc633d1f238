/*
 * After the first global layout pass, copies the content view's height into the activity's
 * contentHeight, then unregisters itself so later layouts leave that value unchanged.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.view.ViewTreeObserver;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PhotoSelectActivity activity;

	LayoutHeightListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.contentHeight = activity.contentView.getHeight();
	}
}
