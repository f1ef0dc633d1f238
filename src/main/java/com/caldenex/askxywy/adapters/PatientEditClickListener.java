/*
 * Handles a tap on a patient row's avatar. It logs an analytics event, then starts the edit screen
 * for the patient at the stored position, passing request code 2 and that patient's fields.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.activities.PatientDetailEditActivity;
import com.caldenex.askxywy.model.entity.PatientBean;
import com.caldenex.askxywy.util.AnalyticsHelper;

/**
 * 编辑按钮点击事件
 */
class PatientEditClickListener implements View.OnClickListener {

    final PatientAdapter adapter;
    final int position;

    PatientEditClickListener(PatientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(adapter.activity, "b_healthyinfo_edit");
        // The event is logged even when the list is empty; only the lookup and launch are skipped.
        if (adapter.patients.size() > 0) {
            PatientBean bean = adapter.patients.get(position);
            PatientDetailEditActivity.startEditForResult(adapter.activity, 2, bean.getName(), bean.getPhone(),bean.getGender(),
                    bean.getAge(),bean.getId());
        }


    }
}
