/*
 * Handles the response of a doctor-order check for the owning presenter. It always calls onDismiss
 * first. If RequestBuilder.checkResponse accepts the response, it reads the order status: status 2
 * shows a toast saying an order with this doctor already exists, a doctor id of "0" opens the
 * question list, and any other id launches payment for the returned order with the doctor's name
 * and photo. A rejected response shows its message as a toast, but only when that message is
 * non-empty.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderCheckListener implements ResponseCallback {
    final DoctorCardPresenter owner;
    final String doctorId;

    OrderCheckListener(DoctorCardPresenter doctorCardPresenter, String docterId) {
        this.owner = doctorCardPresenter;
        this.doctorId = docterId;
    }

    @Override
    public void onResponse(BaseData baseData) {
        this.owner.onDismiss();
        if (RequestBuilder.checkResponse(this.owner.activity, baseData, true)) {
            QuesOrders1715Entity entityOrderEntity = (QuesOrders1715Entity) baseData.getData();
            // With no order data nothing more happens beyond the earlier dismiss.
            if (entityOrderEntity.getData() != null) {
                // The status arrives as a string, so a value that is not a decimal integer makes
                // parseInt throw NumberFormatException.
                int orderStatus = Integer.parseInt(entityOrderEntity.getData().getStatus());
                if (orderStatus == 2) {
                    IconToastUtils.showShortToast(this.owner.activity, "已存在该医生订单，请去我的问题列表查看");
                } else {
                    if (doctorId != null && doctorId.equals("0")) {
                        MyQuestionListActivity.launch(this.owner.activity);
                    } else {
                        AskPayLauncher.launchPayWithDetail(this.owner.activity, entityOrderEntity.getData().getOrder_id(), this.doctorId, 1,
                                this.owner.doctorBean.getName(),
                                this.owner.doctorBean.getPhoto(), "");
                    }
                }
            }
        } else {
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(this.owner.activity, msg);
            }
        }
    }
}
