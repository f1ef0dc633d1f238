/*
 * Opens the change-doctor list for the ask screen's current question and doctor, then finishes the
 * ask screen so it leaves the back stack.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

class ChangeDoctorClickListener implements View.OnClickListener {
	
	final AskQuestionActivityV1 activity; 
	
	ChangeDoctorClickListener(AskQuestionActivityV1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ChangeDoctorList.start(activity, activity.qid, activity.doctorId);
		activity.finish();
	}

}
