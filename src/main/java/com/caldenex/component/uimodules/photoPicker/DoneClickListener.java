/*
 * Finishes the picker with RESULT_OK and returns the selected photos under the "list" extra.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class DoneClickListener implements View.OnClickListener {

	final PhotoSelectActivity activity;

	DoneClickListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reusing the intent that launched the activity means any extras the caller sent come back
		// alongside the selection.
		Intent intent = activity.getIntent();
		intent.putExtra("list", activity.selectedPhotos);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
