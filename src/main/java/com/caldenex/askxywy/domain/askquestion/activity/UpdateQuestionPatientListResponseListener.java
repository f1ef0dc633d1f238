/*
 * Handles the patient list reply on the V1 update question screen. A valid reply replaces
 * patientList and shows the patient panel with the first patient's summary, or the add panel when
 * the list is empty. It also resets the adapter to the new list with row 0 selected, builds
 * patientInfo from the first patient and shows the add-note hint. An invalid reply shows the
 * server message as a toast if it is non-empty.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 获取就诊人列表回调
 */
class UpdateQuestionPatientListResponseListener implements ResponseCallback {
    final UpdateQuestionActivityV1 activity;

    UpdateQuestionPatientListResponseListener(UpdateQuestionActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            MinePatientListEntity patientEntity = (MinePatientListEntity) baseData.getData();
            activity.patientList.clear();
            activity.patientList.addAll(patientEntity.getData());

            if (activity.patientList.size() > 0) {
                activity.mAddLayout.setVisibility(View.GONE);
                activity.mPatientLayout.setVisibility(View.VISIBLE);
                MinePatientListEntity.DataBean mPatientBean = activity.patientList.get(0);
                String sex = "";
                // Sex code "2" shows 女; any other value shows 男.
                if (mPatientBean.getSex().equals("2")) {
                    sex = "女";
                } else {
                    sex = "男";
                }
                // The age is appended only when a birth string is present, as the years since that
                // date.
                if (mPatientBean.getBirth() != null && mPatientBean.getBirth().length() > 0) {
                    activity.mPatientDetail.setText(mPatientBean.getName() + "  " + sex + "  " + DateUtil.yearsSince(mPatientBean.getBirth()) + "岁");
                } else {
                    activity.mPatientDetail.setText(mPatientBean.getName() + "  " + sex);
                }

                // Unlike the special doctor screen, the adapter is always reset to row 0 here, so
                // a reload drops an earlier pick.
                if (activity.patientAdapter != null) {
                    activity.patientAdapter.replacePatients(activity.patientList);
                    activity.patientAdapter.selectPatient(0);
                }

                activity.patientInfo = activity.buildPatient(mPatientBean);
            } else {
                activity.mPatientLayout.setVisibility(View.GONE);
                activity.mAddLayout.setVisibility(View.VISIBLE);
            }

            activity.showAddNoteHint();
        } else {
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(activity, msg);
            }
        }
    }
}
