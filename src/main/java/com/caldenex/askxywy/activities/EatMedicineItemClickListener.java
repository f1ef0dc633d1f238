/*
 * Handles a click on a saved person in the medicine-taker list by returning that name to the
 * caller and closing the screen.
 */
package com.caldenex.askxywy.activities;

import android.content.Intent;
import android.view.View;

class EatMedicineItemClickListener implements View.OnClickListener{

    private final AddEatMedicineActivity activity;
    private final String text;

    EatMedicineItemClickListener(AddEatMedicineActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        activity.currentPerson = text;
        Intent intent = new Intent();
        // Uses the same key, eatmMedicineName, and result code 1000 as the title bar's right
        // action.
        intent.putExtra("eatmMedicineName", activity.currentPerson);

        activity.setResult(1000, intent);
        activity.finish();
        // currentPerson and the edit field both end up holding the clicked name.
        activity.addEatMedicineEdit.setText(text);
    }
}
