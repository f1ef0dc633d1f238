/*
 * Handles the patient-list response for UpdateQuestionActivity by replacing the activity's
 * patientList with the returned patients. If the list has patients, it shows and selects the first
 * one; if the list is empty, it shows the add-patient layout instead. When the response check
 * fails, it shows the server message as a toast if there is one. It writes directly into the
 * activity's fields and calls its showSuccessView, toAskPatient and showPatientNoteHint methods.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class UpdatePatientResponseListener implements ResponseCallback {
     
    final UpdateQuestionActivity activity;

    UpdatePatientResponseListener(UpdateQuestionActivity activity){
        this.activity=activity;
    }
        @Override
        public void onResponse(BaseData data) {
            // The success view is shown before the check, so it appears whether or not the
            // response passes.
            activity.showSuccessView();
            if (RequestBuilder.checkResponse(activity, data, true)) {
                MinePatientListEntity entity = (MinePatientListEntity) data.getData();
                // Clearing before addAll keeps a repeated response from duplicating patients.
                activity.patientList.clear();
                activity.patientList.addAll(entity.getData());
                if (activity.patientList.size() > 0) {
                    activity.mAddLayout.setVisibility(View.GONE);
                    activity.mPatientLayout.setVisibility(View.VISIBLE);
                    MinePatientListEntity.DataBean dataBean = activity.patientList.get(0);
                    String sex;
                    // Any sex value other than "2" is shown as male.
                    if (dataBean.getSex().equals("2")) {
                        sex = "女";
                    } else {
                        sex = "男";
                    }
                    // The age is added only when a birth value is present; otherwise the line
                    // shows just the name and sex.
                    if (dataBean.getBirth() != null && dataBean.getBirth().length() > 0)
                        activity.mPatientDetail.setText(dataBean.getName() + "  " + sex + "  " + DateUtil.yearsSince(dataBean.getBirth()) + "岁");
                    else
                        activity.mPatientDetail.setText(dataBean.getName() + "  " + sex);

                    if (activity.patientChoiceAdapter != null) {
                        activity.patientChoiceAdapter.setPatients(activity.patientList);
                        activity.patientChoiceAdapter.selectItem(0);
                    }
                    activity.selectedPatient = activity.toAskPatient(dataBean);
                } else {
                    activity.mPatientLayout.setVisibility(View.GONE);
                    activity.mAddLayout.setVisibility(View.VISIBLE);
                }
                activity.showPatientNoteHint();
            } else {
                String msg = data.getMsg();
                // 出错，进行提示
                if (msg != null && msg.length() > 0) {
                    IconToastUtils.showShortToast(activity, msg);
                }
            }
        }
    }
