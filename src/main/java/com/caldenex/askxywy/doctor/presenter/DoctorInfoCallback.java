/*
 * Handles the doctor ask-info request started by DoctorPagePresenter.loadDoctorAskInfo. It copies
 * the IM price and IM flag into the presenter's doctor, then picks the next screen. A doctor
 * without the IM service goes to the doctor page; otherwise visitType 0 opens the expert visit
 * screen and visitType 1 runs an order check that OrderCheckCallback handles. Both of those paths
 * require login.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivityV1;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.DoctorDetail1714Entity;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.oauth.activities.LoginActivity;

import app.session.UserSession;

import java.util.HashMap;

class DoctorInfoCallback implements DataCallback {

    final DoctorPagePresenter presenter;

    DoctorInfoCallback(DoctorPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.showOnMainThread(presenter.activity);
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        DoctorDetail1714Entity entity = (DoctorDetail1714Entity) data
                .get(DoctorDetail1714Entity.class
                        .getName());
        if (entity != null) {

            // Without an ask amount in the response, the dialog is closed and a toast reports that
            // the doctor info could not be fetched; a null entity returns without doing either.
            if (entity.getData() != null && entity.getData().getDoctor() != null
                    && entity.getData().getDoctor().getAsk_amount() != null) {

                // presenter.doctor must already exist, which bindPageData ensures once page data
                // has arrived.
                presenter.doctor.setPrice_im(entity.getData().getDoctor().getAsk_amount());
                // The IM service counts as open only when ask_zd is exactly "1".
                if ("1".equals(entity.getData().getDoctor().getAsk_zd())){
                    presenter.doctor.setService_im(true);
                }else{
                    presenter.doctor.setService_im(false);
                }

                if (!presenter.doctor.isService_im()) {
                    // 医生未开通服务的话，跳转医生详细页
                    presenter.dismiss();
                    DocPageActivity.startActivity(presenter.activity, presenter.doctor.getUser_id(), "");
                    return 1;
                }

                // Any visitType other than 0 or 1 stores the price and flag and opens nothing.
                if(presenter.visitType == 0)
                {
                    presenter.dismiss();

                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.startActivity(presenter.activity, "navigator_activity_finish");
                        return 1;
                    }
                    SpecialDocVisitActivityV1.launch(presenter.activity, presenter.doctor.getName(),
                            presenter.doctor.getPhoto(), presenter.doctor.getUser_id(),
                            presenter.doctor.getPrice_im());
                }
                else if (presenter.visitType == 1)
                {
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.startActivity(presenter.activity, "navigator_activity_finish");
                        return 1;
                    }

                    // The dialog stays up during the order query; OrderCheckCallback dismisses it
                    // when the response arrives.
                    presenter.showDialog();
                    String type = presenter.doctor.getPrice_im();
                    // The IM price text doubles as the order type, so a price of "0" later sends
                    // the user to the question list instead of payment.
                    XywyApiRequests.getQuesOrders(presenter.doctor.getUser_id(), type,
                            new OrderCheckCallback(this, type), "");
                }
            } else {
                presenter.dismiss();
                IconToastUtils.showShortToast(presenter.activity, "获取医生信息失败");
            }
        }
        return 1;
    }

    @Override
    public void onError(int errorType, String errorMsg) {
        presenter.showError(errorMsg, errorType, presenter.activity);
    }
}
