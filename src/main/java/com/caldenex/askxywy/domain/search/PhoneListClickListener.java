/*
 * Opens a dialog titled "医院电话" that lists the given phone strings; tapping an entry hands its
 * index to DialPhoneClickListener, which reads this object's phones and activity.
 */
package com.caldenex.askxywy.domain.search;

import android.support.v7.app.AlertDialog;
import android.view.View;

class PhoneListClickListener implements View.OnClickListener {
    final HospitalResultDetailActivity activity;

    final String[] phones;

    PhoneListClickListener(HospitalResultDetailActivity hospitalResultDetailActivity, String[] strings) {
        this.activity = hospitalResultDetailActivity;
        this.phones = strings;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("医院电话");
        builder.setItems(phones, new DialPhoneClickListener(this));
        builder.show();
    }
}
