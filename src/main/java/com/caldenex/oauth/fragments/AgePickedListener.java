/*
 * Receives the date chosen in the birth picker, stores it on the age page as a year-month-day
 * string (for example "1990", "05", "12" become "1990-05-12"), derives the age text from it, and
 * closes the dialog.
 */
package com.caldenex.oauth.fragments;

import app.common.DateUtils;

import com.caldenex.oauth.widget.BirthPickerDialog;

class AgePickedListener implements BirthPickerDialog.OnBirthSelectedListener {
    final CompleteAgeFragment fragment;
    final BirthPickerDialog dialog;

    AgePickedListener(CompleteAgeFragment fragment, BirthPickerDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSelected(String year, String month, String day) {
        fragment.birthday = year + "-" + month + "-" + day;
        fragment.age = DateUtils.getAgeFromBirthday(fragment.birthday) + "";
        fragment.ageValueText.setText("" + fragment.age);
        dialog.dismiss();
    }
}
