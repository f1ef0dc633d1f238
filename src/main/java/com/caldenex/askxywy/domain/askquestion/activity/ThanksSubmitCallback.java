/*
 * Forwards the doctor list's load-more event to the thanks screen by calling its
 * cancelDoctorRequest method.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

class ThanksSubmitCallback implements OnLoadMoreListener {
	
	final ThanksSubmitActivity activity;
	
	ThanksSubmitCallback(ThanksSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.cancelDoctorRequest();
	}

}
