/*
 * Handles a tap on a recommended family doctor in the adapter's list. It logs an event and then
 * acts on login state and the doctor's user_jtys_status. Without a login it opens the login page.
 * Otherwise statuses 0, 1 and 2 open the doctor center page, a message dialog or a bottom dialog.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import app.session.UserSession;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.web.AppLinkRouter;

class FamilyDoctorRecommendClickListener implements View.OnClickListener{

    private final FamilyDoctorRecommendListActivity.DoctorListAdapter adapter;
    private final DoctorBean doctor;

    FamilyDoctorRecommendClickListener(FamilyDoctorRecommendListActivity.DoctorListAdapter adapter, DoctorBean doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(adapter.activity, "b_jtystjlist_alldoc");
        // Login is checked first, so the status is read only for a logged-in user; a status other
        // than 0, 1 or 2 does nothing.
        if (UserSession.getInstance().getLoginModel() == null) {
            AppLinkRouter.openLoginPage(adapter.activity, "navigator_activity_finish");
        } else if (doctor.getUser_jtys_status() == 0) {
            // The URL is ApiUrls.doctorCenterUrl with the doctor id appended.
            AppLinkRouter.openWebUrl(adapter.activity, ApiUrls.doctorCenterUrl + doctor.getDoctor_id());
        } else if (doctor.getUser_jtys_status() == 1) {
            // The dialog's listener only dismisses it.
            DialogFactory.showMessageDialog(adapter.activity, R.string.tips_not_open_call, false, new DoctorCallDialogListener(this));
        } else if (doctor.getUser_jtys_status() == 2) {
            // The bottom dialog gets a fixed string and is not cancelable.
            DialogFactory.showBottomDialog(adapter.activity, "4000000000", false);
        }
    }
}
