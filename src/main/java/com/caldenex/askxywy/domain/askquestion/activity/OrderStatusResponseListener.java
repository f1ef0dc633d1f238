/*
 * Handles the order-status reply for asking a chosen doctor, after first dismissing the loading
 * dialog. A status of "2" only shows a toast saying an order with this doctor already exists. Any
 * other status opens payment for the returned order id, using the stored doctorId and the
 * activity's doctor name and photo, then closes the ask screen.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Dialog;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderStatusResponseListener implements ResponseCallback {
	
	final AskQuestionActivityV1 activity;
	final String doctorId;
	
	OrderStatusResponseListener(AskQuestionActivityV1 activity, String doctorId) {
		this.activity = activity;
		this.doctorId = doctorId;
	}

	@Override
	public void onResponse(BaseData baseData) {
		Dialog dlg = activity.loadingDialog;
		if (dlg != null) {
			dlg.dismiss();
		}
		boolean success = RequestBuilder.checkResponse(activity, baseData, true);
		if (success) {
			QuesOrders1715Entity entity = (QuesOrders1715Entity) baseData
					.getData();
			if ("2".equals(entity.getData()
					.getStatus())) {
				IconToastUtils.showShortToast(XywyApp.getAppContext(), "已存在该医生订单，请去我的问题列表查看");
			} else {
				AskPayLauncher.launchPayWithDetail(activity, entity
						.getData().getOrder_id(), doctorId,
						1, 
						activity.doctorName, activity.doctorPhoto, "");
				// Finishing after payment is launched removes the ask screen, so backing out of
				// payment does not return to it.
				activity.finish();
			}
		} else {
			String msg = baseData.getMsg();
			if (msg != null && msg.length() > 0) {
				IconToastUtils.showShortToast(activity, msg);
			}
		}
	}

}
