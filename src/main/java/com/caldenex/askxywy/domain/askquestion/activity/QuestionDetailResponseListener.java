/*
 * Loads a question's detail into the ask activity, then chains a second request for its messages.
 * On success the detail is parsed and the view state refreshed before getMsgDetail is sent for
 * activity.qid. On failure only the error view is shown and no message request is made.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.QuesDetail1707Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * Callback for loading question detail from 1707
 * 
 *
 */
class QuestionDetailResponseListener implements ResponseCallback {
	
	final AskQuestionActivityV1 activity;
	
	QuestionDetailResponseListener(AskQuestionActivityV1 activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseData baseData) {
		
		boolean success = RequestBuilder.checkResponse(
				activity, baseData, true);
		if (success) {
			QuesDetail1707Entity entity = (QuesDetail1707Entity) baseData
					.getData();
			activity.parseDetail(entity);
			activity.updateViewState();
			MessageLoadResponseListener callback = 
					new MessageLoadResponseListener(this);
			XywyApiRequests.getMsgDetail(activity.qid,callback,"");
		} else { // fail
			activity.showErrorView();
		}
	}

}
