/*
 * Finishes the wrapped activity when a dialog is clicked or cancelled, or when it is run as a
 * task; all three entry points call run.
 */
package com.caldenex.askxywy.zbar.decode;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Simple listener that finishes the given activity.
 */
public final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {

	private final Activity activityToFinish;

	public FinishListener(Activity activityToFinish) {
		this.activityToFinish = activityToFinish;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		run();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		run();
	}

	@Override
	public void run() {
		activityToFinish.finish();
	}

}
