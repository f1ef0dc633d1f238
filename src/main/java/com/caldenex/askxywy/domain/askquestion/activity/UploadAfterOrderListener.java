/*
 * Handles the pre-order reply on the special-doctor screen. On success it starts
 * UploadPicturesRunnable on a new thread. On failure it dismisses the loading dialog and toasts
 * any server message.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Dialog;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class UploadAfterOrderListener implements ResponseCallback {
	
	final SpecialyDocChoiceDocActivity activity;
	
	UploadAfterOrderListener(SpecialyDocChoiceDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseData baseData) {
		boolean success = RequestBuilder.checkResponse(activity, baseData, false);
		if (success) {
			// wait for the picture upload on a background thread
			new Thread(new UploadPicturesRunnable(this)).start();
		} else {
			// The dialog is dismissed only in this branch; on success it stays showing while the
			// background thread runs.
			Dialog dlg = activity.loadingDialog;
			if (dlg != null) {
				dlg.dismiss();
			}
			String msg = baseData.getMsg();
			if (msg != null && msg.length() > 0) {
				IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
			}
		}
	}

}
