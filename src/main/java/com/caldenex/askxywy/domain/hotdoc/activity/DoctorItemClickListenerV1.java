/*
 * Opens a doctor's page for a tapped row of HotDocListActivityV1, reading the DoctorBean at that
 * position from the activity's departmentAdapter.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.util.IconToastUtils;

/**
 * 聘医生条目点击回调
 */

class DoctorItemClickListenerV1 implements AdapterView.OnItemClickListener {
    final HotDocListActivityV1 activity;

    DoctorItemClickListenerV1(HotDocListActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        DoctorBean doctor = activity.departmentAdapter
                .getItem(position);
        // A doctor id is required to start DocPageActivity; when it is null, a short toast reports
        // the empty id instead.
        if (null != doctor.getDoctor_id()) {
            String doctorId = doctor.getDoctor_id();
            DocPageActivity.startActivity(activity, doctorId, "");
        } else {
            IconToastUtils
                    .showShortToast(activity.getBaseContext(), "医生id为空");
        }
    }
}
