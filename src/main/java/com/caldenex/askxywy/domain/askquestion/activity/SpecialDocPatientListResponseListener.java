/*
 * Handles the patient list reply on the special doctor visit screen. A valid reply replaces the
 * activity's patients. It then shows the patient panel or, when the list is empty, the add panel,
 * and sets selectedPatient. The add-note tip is shown after both branches, and an invalid reply
 * only ends the loading state.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 获取档案列表回调
 */
class SpecialDocPatientListResponseListener implements ResponseCallback {
    final SpecialDocVisitActivity activity;

    SpecialDocPatientListResponseListener(SpecialDocVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            MinePatientListEntity patientEntity = (MinePatientListEntity) baseData.getData();
            activity.patients.clear();
            activity.patients.addAll(patientEntity.getData());

            if (activity.patients.size() > 0) {
                activity.mAddLayout.setVisibility(View.GONE);
                activity.mPatientLayout.setVisibility(View.VISIBLE);
                MinePatientListEntity.DataBean mPatientBean = activity.patients.get(0);
                String sex = "";
                // Sex code "2" shows 女; any other value shows 男.
                if (mPatientBean.getSex().equals("2")) {
                    sex = "女";
                } else {
                    sex = "男";
                }

                // The summary line is written from the first patient only while the adapter is
                // missing or empty; once the adapter holds patients, the text shown is left as it
                // is.
                if (activity.patientAdapter == null || activity.patientAdapter.getCount() == 0) {
                    if (mPatientBean.getBirth() != null && mPatientBean.getBirth().length() > 0) {
                        // The age comes from DateUtil.yearsSince on the birth string. With no
                        // birth string, only the name and sex are shown.
                        activity.mPatientDetail.setText(mPatientBean.getName() + "  " + sex + "  " + DateUtil.yearsSince(mPatientBean.getBirth()) + "岁");
                    } else {
                        activity.mPatientDetail.setText(mPatientBean.getName() + "  " + sex);
                    }
                }

                // The adapter is filled and its first row selected only when the adapter exists
                // and is empty, so a later reload keeps an earlier pick.
                if (activity.patientAdapter != null && activity.patientAdapter.getCount() == 0) {
                    activity.patientAdapter.updatePatients(activity.patients);
                    activity.patientAdapter.selectItem(0);
                }
                // The adapter's selection wins. Without an adapter or a selection, the first
                // patient of the reply is used.
                if (activity.patientAdapter != null && activity.patientAdapter.getSelected() != null) {
                    activity.selectedPatient = activity.toAskPatient(activity.patientAdapter.getSelected());//当前使用的就诊人
                } else {
                    activity.selectedPatient = activity.toAskPatient(mPatientBean);//当前使用的就诊人
                }

            } else {//没有就诊人
                activity.mPatientLayout.setVisibility(View.GONE);
                activity.mAddLayout.setVisibility(View.VISIBLE);
            }
            activity.showAddNoteTip();
        }
    }
}
