/*
 * Opens the card screen of the doctor at one adapter position, or triggers
 * CommonUtil.triggerRequestInit when that doctor has no id.
 */
package com.caldenex.askxywy.domain.home.adapter;

import android.view.View;

import com.caldenex.askxywy.activities.FamilyDoctorCardActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CommonUtil;

class DoctorCardClickListener implements View.OnClickListener {
    final int position;
    final DoctorListAdapter adapter;

    DoctorCardClickListener(DoctorListAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(adapter.context, "b_home_sale_doccard");
        // The position is fixed at bind time but the list is read at click time, so the adapter's
        // list must still hold that index when the user taps.
        DoctorBean bean = adapter.doctors.get(position);
        if (bean.getDoctor_id() != null && bean.getDoctor_id().length() > 0) {
            //进入医生卡片
            int doctorId = Integer.parseInt(bean.getDoctor_id());
            FamilyDoctorCardActivity.start(adapter.context, doctorId, -1, 0);
        } else {
            // With no id there is nothing to open, so the tap only triggers the request init,
            // after the event is already logged.
            CommonUtil.triggerRequestInit();
        }
    }
}
