/*
 * Handles the patient-list response for SpecialDocVisitActivityV2. On a passing check, the
 * activity's patient list is replaced by the returned entries. With at least one patient, the
 * patient layout replaces the add layout, and selectedPatient is built from the adapter's
 * selection or, failing that, from the first entry. With no patients, the add layout is shown. The
 * add-note tip follows any passing check.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 就诊人列表的返回处理
 */
class PatientListCallback implements ResponseCallback {

    final SpecialDocVisitActivityV2 activity;

    PatientListCallback(SpecialDocVisitActivityV2 activity){
        this.activity = activity ;
    }

    @Override
    public void onResponse(BaseData data) {
        // The success view is shown before the check, so it stays visible even when the response
        // fails.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, data, true)) {
            MinePatientListEntity entity = (MinePatientListEntity) data
                    .getData();
            activity.patientList.clear();
            activity.patientList.addAll(entity.getData());
            if (activity.patientList.size() > 0) {
                activity.mAddLayout.setVisibility(View.GONE);
                activity.mPatientLayout.setVisibility(View.VISIBLE);
                MinePatientListEntity.DataBean bean = (MinePatientListEntity.DataBean) activity.patientList.get(0);
                // Sex code "2" maps to 女, and any other code keeps 男.
                String sex = "男";
                if (bean.getSex().equals("2")) {
                    sex = "女";
                }

                if (activity.patientAdapter == null
                        || activity.patientAdapter.getCount() == 0) {
                    // With a non-empty birth value, the summary reads name, sex, and years since
                    // birth followed by 岁; otherwise it shows only name and sex.
                    if (bean.getBirth() != null && bean.getBirth().length() > 0) {
                        activity.mPatientDetail.setText(bean.getName() + "  " + sex + "  "
                                + DateUtil.yearsSince(bean.getBirth()) + "岁");
                    } else {
                        activity.mPatientDetail.setText(bean.getName() + "  " + sex);
                    }
                }

                // Only an existing but empty adapter is seeded and set to index 0; an adapter that
                // already holds patients keeps its current selection across reloads.
                if (activity.patientAdapter != null && activity.patientAdapter.getCount() == 0) {
                    activity.patientAdapter.replacePatients(activity.patientList);
                    activity.patientAdapter.selectPatient(0);
                }
                if (activity.patientAdapter != null && activity.patientAdapter.getSelectedPatient() != null) {
                    activity.selectedPatient = activity.buildAskPatient(activity.patientAdapter.getSelectedPatient());
                } else {
                    activity.selectedPatient = activity.buildAskPatient(bean);
                }
            } else {
                activity.mPatientLayout.setVisibility(View.GONE);
                activity.mAddLayout.setVisibility(View.VISIBLE);
            }
            activity.showAddNoteTip();
        }
    }
}
