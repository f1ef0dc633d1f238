/*
 * Click listener that reloads the doctor data and, when the activity has a user info view, asks
 * that view to fetch the user info again.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class BookingRegisterUserInfoClickListener implements View.OnClickListener {
    final BookingRegisterActivity activity;

    BookingRegisterUserInfoClickListener(BookingRegisterActivity bookingRegisterActivity) {
        this.activity = bookingRegisterActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadDoctor();
        if (this.activity.userInfoView != null) {
            this.activity.userInfoView.getUserInfo();
        }
    }
}
