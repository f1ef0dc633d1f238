/*
 * Row taps on the patient list of UpdateQuestionActivityV1 pass the tapped position to
 * patientAdapter, which marks that patient as selected.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择就诊人
 */
class UpdateQuestionItemClickListenerV1 implements AdapterView.OnItemClickListener {
    final UpdateQuestionActivityV1 activity;

    UpdateQuestionItemClickListenerV1(UpdateQuestionActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the adapter selection changes. patientInfo is not changed here.
        activity.patientAdapter.selectPatient(position);
    }
}
