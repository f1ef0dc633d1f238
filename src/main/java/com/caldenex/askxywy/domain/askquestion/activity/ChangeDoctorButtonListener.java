/*
 * On click, opens the change-doctor list with the activity's current question and doctor ids, then
 * finishes the activity.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

class ChangeDoctorButtonListener implements android.view.View.OnClickListener {
    final AskQuestionActivityNew activity;

    ChangeDoctorButtonListener(AskQuestionActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        ChangeDoctorList.start(activity, activity.questionId, activity.doctorId);
        activity.finish();
    }
}
