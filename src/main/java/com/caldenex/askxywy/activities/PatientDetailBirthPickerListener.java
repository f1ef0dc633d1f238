/*
 * Applies a chosen birthday to the patient being edited: the screen shows the computed age, while
 * the patient stores the date itself.
 */
package com.caldenex.askxywy.activities;

import app.common.DateUtils;

import com.caldenex.oauth.widget.BirthPickerDialog;

class PatientDetailBirthPickerListener implements BirthPickerDialog.OnBirthSelectedListener{

    private final PatientDetailEditActivity activity;
    private final BirthPickerDialog dialog;

    PatientDetailBirthPickerListener(PatientDetailEditActivity activity, BirthPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelected(String year, String month, String day) {
        // The parts are joined as year-month-day without padding, and that one string feeds both
        // DateUtils.getAgeFromBirthday and setBirth.
        String date = year + "-" + month + "-" + day;
        String age = DateUtils.getAgeFromBirthday(date) + "";
        dialog.dismiss();
        activity.birthText.setText(age);//设置年龄
        activity.patient.setBirth(date);
    }
}
