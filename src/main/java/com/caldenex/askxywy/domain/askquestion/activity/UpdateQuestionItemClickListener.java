/*
 * Sends a tap on a row of UpdateQuestionActivity's patient list to patientChoiceAdapter.selectItem
 * with the tapped position; the view and id arguments are not used.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.AdapterView;

class UpdateQuestionItemClickListener implements AdapterView.OnItemClickListener {

    final UpdateQuestionActivity updateActivity;

    UpdateQuestionItemClickListener(UpdateQuestionActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        updateActivity.patientChoiceAdapter.selectItem(position);
    }
}
