/*
 * Fills the patient section of the V1 special-doctor visit screen from the patient-list response.
 * The success view is shown before the result is checked, so it appears even for a failed
 * response. On success, the activity's patientList is replaced with the response data. A non-empty
 * list shows the patient layout and picks selectedPatient, while an empty list shows the add
 * layout. The add-patient tip is refreshed after either branch, but only on success.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.request.XywyBaseEntity;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PatientListResponseHandler implements ResponseCallback {
    final SpecialDocVisitActivityV1 activity;

    PatientListResponseHandler(SpecialDocVisitActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(com.caldenex.component.datarequest.neworkWrapper.BaseData result) {
        activity.showSuccessView();
        if (XywyBaseEntity.checkResponse(activity, result, true)) {
            com.caldenex.askxywy.model.entity.MinePatientListEntity entity =
                (com.caldenex.askxywy.model.entity.MinePatientListEntity) result.getData();
            activity.patientList.clear();
            activity.patientList.addAll(entity.getData());
            if (activity.patientList.size() > 0) {
                activity.mAddLayout.setVisibility(View.GONE);
                activity.mPatientLayout.setVisibility(View.VISIBLE);
                com.caldenex.askxywy.model.entity.MinePatientListEntity.DataBean firstPatient =
                    (com.caldenex.askxywy.model.entity.MinePatientListEntity.DataBean) activity.patientList.get(0);
                com.caldenex.askxywy.model.entity.MinePatientListEntity.DataBean patient = firstPatient;
                // Only a sex of "2" gives the female label, and every other value is shown as
                // male.
                String genderName = patient.getSex().equals("2") ? "女" : "男";
                // The summary text is written only while no adapter exists or the adapter is
                // empty, so a later reload keeps the text already shown. When birth is present,
                // the age comes from DateUtil.yearsSince; otherwise the text is name and gender
                // only.
                if (activity.patientAdapter == null || activity.patientAdapter.getCount() == 0) {
                    if (patient.getBirth() != null && patient.getBirth().length() > 0) {
                        int yearsSince = DateUtil.yearsSince(patient.getBirth());
                        activity.mPatientDetail.setText(
                            patient.getName() + "  " + genderName + "  " + yearsSince + "岁");
                    } else {
                        activity.mPatientDetail.setText(patient.getName() + "  " + genderName);
                    }
                }
                // Items go into the adapter only while it is empty, with the first patient
                // selected, so later reloads keep the user's current selection.
                if (activity.patientAdapter != null && activity.patientAdapter.getCount() == 0) {
                    activity.patientAdapter.setItems(activity.patientList);
                    activity.patientAdapter.setSelected(0);
                }
                // selectedPatient follows the adapter's selection when there is one. With no
                // adapter or no selection, it falls back to the first patient in the list.
                if (activity.patientAdapter != null && activity.patientAdapter.getSelected() != null) {
                    com.caldenex.askxywy.model.entity.MinePatientListEntity.DataBean p =
                        activity.patientAdapter.getSelected();
                    activity.selectedPatient = activity.toPatientBean(p);
                } else {
                    com.caldenex.askxywy.model.entity.MinePatientListEntity.DataBean p = patient;
                    activity.selectedPatient = activity.toPatientBean(p);
                }
            } else {
                activity.mPatientLayout.setVisibility(View.GONE);
                activity.mAddLayout.setVisibility(View.VISIBLE);
            }
            activity.showAddPatientTip();
        }
    }
}
