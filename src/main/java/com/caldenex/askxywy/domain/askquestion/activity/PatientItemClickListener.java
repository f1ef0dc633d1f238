/*
 * Forwards a tap on a patient row to the adapter's selection by position. The activity's
 * selectedPatient field is not updated here.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.widget.AdapterView;

class PatientItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialDocVisitActivityV1 activity;

    PatientItemClickListener(SpecialDocVisitActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        activity.patientAdapter.setSelected(position);
    }
}
