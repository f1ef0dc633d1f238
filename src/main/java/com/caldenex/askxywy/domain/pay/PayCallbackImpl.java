/*
 * Payment result callback: success opens PayResultActivity and finishes the paying activity, and
 * failure shows a PaySizedDialog that closes itself after three seconds.
 */
package com.caldenex.askxywy.domain.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.pay.ResultCallback;

public class PayCallbackImpl implements ResultCallback {

	public PayCallbackImpl(Activity activity) {
		this.activity = activity;
	}

	private Activity activity;

	@Override
	public void onSuccess(String payType, Object object) {
		PayResultActivity.start(activity);
		if(activity instanceof Activity){
			activity.finish();
		}
	}


	@Override
	public void onFailure(String payMethod) {
		final PaySizedDialog paySizedDialog = new PaySizedDialog(activity);
		paySizedDialog.show();
		Handler handler = new Handler(Looper.getMainLooper());
		// The dismissal is posted to the main looper with a 3000 ms delay, so the dialog closes
		// without any user action.
		handler.postDelayed(new DismissDialogTask(this, paySizedDialog), 3000);

	}

}
