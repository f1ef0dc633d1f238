/*
 * Opens the doctor page for a tapped row in HotDocListActivityV2, reading the DoctorBean at that
 * position from doctorAdapter. HotDocV2ResponseListener replaces doctorAdapter on each successful
 * load.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.util.IconToastUtils;

class HotDocV2ItemClickListener implements AdapterView.OnItemClickListener {

    final HotDocListActivityV2 activity;

    HotDocV2ItemClickListener(HotDocListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DoctorBean doctorBean = activity.doctorAdapter.getItem(position);
        // Only a null id is rejected; an empty string still opens the page.
        if (doctorBean.getDoctor_id() != null) {
            String docId = doctorBean.getDoctor_id();
            //跳转到医生详情页面
            DocPageActivity.startActivity(activity, docId, "");
        } else {
            // With a null id the user sees a short toast saying the doctor id is empty, and no
            // page opens.
            IconToastUtils.showShortToast(activity.getBaseContext(), "医生id为空");
        }
    }
}
