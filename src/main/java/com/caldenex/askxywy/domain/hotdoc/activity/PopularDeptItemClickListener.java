/*
 * Opens the doctor page for a tapped row in PopularDepartmentActivity and passes a fixed
 * image-and-text consultation label to DocPageActivity.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;

class PopularDeptItemClickListener implements AdapterView.OnItemClickListener {
    
    final PopularDepartmentActivity activity;

    PopularDeptItemClickListener(PopularDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // departmentAdapter is the adapter that PopularDeptResponseListener installs on each
        // successful load.
        DoctorBean doctorBean = activity.departmentAdapter.getItem(position);
        // A row whose DoctorBean has a null id is ignored silently, with no toast.
        if (doctorBean.getDoctor_id() != null) {
            String docId = doctorBean.getDoctor_id();
            //跳转到医生详情页面
            DocPageActivity.startActivity(activity, docId, "图文问诊");
        }


    }
}
