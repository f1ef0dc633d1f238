/*
 * Reacts to the user info view: its add-patient button opens user selection for a result, passing
 * BookingRegisterActivity.IDCARD, and changes in whether the view is shown are ignored.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.UserInfoView;

class BookingRegisterUserInfoListener implements UserInfoView.UserInfoViewListener {
    final BookingRegisterActivity activity;

    BookingRegisterUserInfoListener(BookingRegisterActivity bookingRegisterActivity) {
        this.activity = bookingRegisterActivity;
    }

    @Override
    public void onAddPatientClick() {
        SelectUserActivity.startForResult(this.activity, BookingRegisterActivity.IDCARD);
    }

    @Override
    public void onUserInfoShowChanged(boolean isShow) {
    }
}
