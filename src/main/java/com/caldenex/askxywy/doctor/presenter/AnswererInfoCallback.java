/*
 * Handles the reply to the first answerer's doctor-detail request and decides which screen opens
 * next. It copies the doctor's asking price and consult flag onto the presenter's firstAnswerer.
 * When consulting is off, it opens the doctor's page. Otherwise it opens a consult screen when
 * fromDocPage is 0, or places an order through ConsultOrderCallback when fromDocPage is 1. Both
 * consult paths first require a logged-in session and send the user to login otherwise.
 */
package com.caldenex.askxywy.doctor.presenter;

import app.session.UserSession;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivityV1;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.DoctorDetail1714Entity;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.oauth.activities.LoginActivity;

import java.util.HashMap;

class AnswererInfoCallback implements DataCallback {
    final QuestionDetailPresenter presenter;

    AnswererInfoCallback(QuestionDetailPresenter questionDetailPresenter) {
        presenter = questionDetailPresenter;
    }

    @Override
    public void onStart() {
        // Puts up the presenter's loading indicator on the main thread before the request runs.
        presenter.showOnMainThread(presenter.activity);
    }

    @Override
    public int onData(HashMap<String, Object> map) {
        // The reply map holds the parsed entity under its class's full name.
        DoctorDetail1714Entity entity = (DoctorDetail1714Entity) map.get(DoctorDetail1714Entity.class
                .getName());
        if (entity != null) {
            // The reply counts only when it carries ask_amount. A missing data, doctor or amount
            // block dismisses the indicator, shows a failure toast and ends the flow.
            if (entity.getData() != null && entity.getData().getDoctor() != null && entity.getData().getDoctor().getAsk_amount() != null) {
                presenter.firstAnswerer.setPrice_im(entity.getData().getDoctor().getAsk_amount());
                // Consulting is on only when ask_zd is exactly the string "1". Any other value,
                // including null, turns it off.
                if ("1".equals(entity.getData().getDoctor().getAsk_zd())) {
                    presenter.firstAnswerer.setService_im(true);
                } else {
                    presenter.firstAnswerer.setService_im(false);
                }
            } else {
                presenter.dismiss();
                IconToastUtils.showShortToast(presenter.activity, "获取医生信息失败");
                return 1;
            }
        } else {
            return 1;
        }
        // With consulting off, the user is routed to the doctor's own page instead of a consult
        // screen.
        if (!presenter.firstAnswerer.isService_im()) {
            presenter.dismiss();
            DocPageActivity.startActivity(presenter.activity, presenter.firstAnswerer.getUser_id(), "");
            return 1;
        }
        if (presenter.fromDocPage == 0) {
            // This path dismisses the indicator before checking login, because it only starts
            // another screen.
            presenter.dismiss();
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.startActivity(presenter.activity, "navigator_activity_finish");
                return 1;
            }
            // The price passed here is the ask_amount copied above, so that copy must happen
            // first.
            SpecialDocVisitActivityV1.launch(
                    presenter.activity,
                    presenter.firstAnswerer.getName(),
                    presenter.firstAnswerer.getPhoto(),
                    presenter.firstAnswerer.getUser_id(),
                    presenter.firstAnswerer.getPrice_im());
        } else if (presenter.fromDocPage == 1) {
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.startActivity(presenter.activity, "navigator_activity_finish");
                return 1;
            }
            // Unlike the branch for 0, the indicator stays up (showDialog) while the order request
            // runs. ConsultOrderCallback gets this callback and the price.
            presenter.showDialog();
            String price = presenter.firstAnswerer.getPrice_im();

            ConsultOrderCallback callback = new ConsultOrderCallback(this, price);

            XywyApiRequests.getQuesOrders(presenter.firstAnswerer.getUser_id(), price,
                    callback, "");
        }

        // Every path, including the failure paths above, returns 1.
        return 1;
    }

    @Override
    public void onError(int errorType, String errorMsg) {
        // Request failures go to the presenter's showError with the same type and message.
        presenter.showError(errorMsg, errorType, presenter.activity);

    }
}
