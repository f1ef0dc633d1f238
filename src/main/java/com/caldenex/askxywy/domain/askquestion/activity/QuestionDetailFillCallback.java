/*
 * Turns a question-detail reply into a new submission. On success with data, the stored content,
 * image list and patient phone, age, name and sex go to the ask activity's submitQuestion together
 * with its doctorPrice. A failed check shows the error view and toasts the server message when one
 * is present.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.OrderAgainDetail1982Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

/**
 * call back for question detail
 *
 */
class QuestionDetailFillCallback implements ResponseCallback {

	final AskQuestionActivityV1 activity;

	QuestionDetailFillCallback(AskQuestionActivityV1 activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseData baseData) {
		boolean success = RequestBuilder.checkResponse(XywyApp.getAppContext(), baseData, false);
		if (success) {
			OrderAgainDetail1982Entity entity = (OrderAgainDetail1982Entity) baseData.getData();
			// Both the entity and its data must be present, or the response is ignored.
			if (entity != null && entity.getData()!=null) {
				String imgs = null ;
				if(entity.getData().getImgs()!=null&&entity.getData().getImgs().size()>0){
					List<String> stringList = entity.getData().getImgs() ;
					if(stringList.size()>0){
						StringBuilder sb = new StringBuilder("["); // 拼成数组的json形式
						for (String str : stringList) {
							sb.append("\"").append(str).append("\",");
						}
						// Removes the last comma before closing the bracket, so a single image x
						// becomes ["x"] rather than ["x",].
						imgs = sb.substring(0,sb.length()-1)+"]";
					}
				}
				activity.submitQuestion(entity.getData().getContent(), activity.doctorPrice, imgs,entity.getData().getPatient_phone(),entity.getData().getPatient_age(),entity.getData().getPatient_name(),entity.getData().getPatient_sex());
			}
		} else {
			activity.showErrorView();
			String msg = baseData.getMsg();
			if (msg != null && msg.length() > 0) {
				IconToastUtils.showShortToast(
						activity.getApplicationContext(), msg);
			}
		}
	}

}
