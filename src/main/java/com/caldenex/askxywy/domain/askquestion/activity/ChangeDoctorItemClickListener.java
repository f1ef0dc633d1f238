/*
 * Selects the tapped row of the change-doctor list by its adapter position, then records the
 * analytics event b_changedoc_allclick against that list screen.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.util.AnalyticsHelper;

class ChangeDoctorItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChangeDoctorList list;
	
	ChangeDoctorItemClickListener(ChangeDoctorList list){
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		list.selectDoctor(position);
		AnalyticsHelper.trackEvent(list,
				"b_changedoc_allclick");
	}

}
