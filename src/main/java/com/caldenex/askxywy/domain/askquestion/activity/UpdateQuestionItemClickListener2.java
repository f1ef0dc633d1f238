package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择就诊人
 */
class UpdateQuestionItemClickListener2 implements AdapterView.OnItemClickListener {
    final UpdateQuestionActivityV1 activity;

    UpdateQuestionItemClickListener2(UpdateQuestionActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the adapter selection changes. patientInfo is not changed here.
        activity.patientAdapter.selectPatient(position);
    }
}
