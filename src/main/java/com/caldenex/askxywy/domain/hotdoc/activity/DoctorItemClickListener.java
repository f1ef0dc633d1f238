/*
 * Opens a doctor's page when a row of HotDocListActivity's list is tapped. It uses the DoctorBean
 * that the activity's departmentAdapter holds at that position, the adapter
 * DoctorListResponseHandler installs.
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

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
    final HotDocListActivity activity;

    DoctorItemClickListener(HotDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        DoctorBean doctor = activity.departmentAdapter
                .getItem(position);
        // A bean without a doctor id cannot open a page, so the user sees a short toast saying the
        // doctor id is empty.
        if (null != doctor.getDoctor_id()) {
            String doctorId = doctor.getDoctor_id();
            DocPageActivity.startActivity(activity, doctorId, "");
        } else {
            IconToastUtils
                    .showShortToast(activity.getBaseContext(), "医生id为空");
        }
    }
}
