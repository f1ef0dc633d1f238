/*
 * Starts a paid consultation when a doctor's price button is tapped. For a logged-in user it sends
 * an order request with the doctor's id and IM price, and OrderResponseCallback handles the reply
 * through this listener's adapter and doctor fields. Otherwise the login screen opens instead.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.oauth.activities.LoginActivity;

import app.session.UserSession;

class PriceConsultClickListener implements View.OnClickListener {
    final PopularDepartmentListAdapter adapter;
    final DoctorBean doctor;

    PriceConsultClickListener(PopularDepartmentListAdapter adapter, DoctorBean doctorBean) {
        this.adapter = adapter;
        this.doctor = doctorBean;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.getInstance().isLoggedIn()) {
            String price = this.doctor.getPrice_im();
            XywyApiRequests.getQuesOrders(this.doctor.getDoctor_id(), price, new OrderResponseCallback(this, price), "");
            return;
        }
        LoginActivity.startActivity(this.adapter.context, "navigator_activity_finish");
    }
}
