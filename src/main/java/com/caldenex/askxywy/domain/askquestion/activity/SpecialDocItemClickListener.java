package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择就诊人
 */
class SpecialDocItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialDocVisitActivity activity;

    SpecialDocItemClickListener(SpecialDocVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the adapter selection changes here. The list response reads this selection when it
        // builds selectedPatient.
        activity.patientAdapter.selectItem(position);
    }
}
