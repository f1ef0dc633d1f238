/*
 * Holds the visit activity and, when a row of the patient list is tapped, passes that row's
 * position to the activity's patient adapter so the adapter selects that patient.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选中就诊人
 */
class AdapterItemClickListener implements AdapterView.OnItemClickListener {

    final SpecialDocVisitActivityV2 activity;

    AdapterItemClickListener(SpecialDocVisitActivityV2 activity){
        this.activity = activity ;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.patientAdapter.selectPatient(position);
    }
}
