package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.UserInfoView;

class BookingRegisterUserInfoListener implements UserInfoView.UserInfoViewListener {
    final BookingRegisterActivity activity;

    BookingRegisterUserInfoListener(BookingRegisterActivity bookingRegisterActivity) {
        this.activity = bookingRegisterActivity;
    }

    @Override
    public void onAddPatientClick() {
        // 10001 is the request code. The result handler must check this same value.
        SelectUserActivity.startForResult(this.activity, 10001);
    }

    @Override
    public void onUserInfoShowChanged(boolean isShow) {
    }
}
