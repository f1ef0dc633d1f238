package com.caldenex.oauth.activities;

import app.api.UserApi;
import app.common.DateUtils;
import app.common.NetworkHelper;

import com.caldenex.askxywy.R;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.widget.BirthPickerDialog;

/**
 * A birthday picked on the basic profile: it and the age it gives are kept on the screen and the
 * birthday is sent; the screen's onResponse stores both once the server accepts it.
 */
class BirthdaySelectListener implements BirthPickerDialog.OnBirthSelectedListener {
    final BasicUserInfoActivity activity;
    final BirthPickerDialog dialog;

    BirthdaySelectListener(BasicUserInfoActivity activity, BirthPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelected(String year, String month, String day) {
        dialog.dismiss();
        activity.birthday = year + "-" + month + "-" + day;
        activity.age = DateUtils.getAgeFromBirthday(activity.birthday) + "";
        if (NetworkHelper.isNetworkAvailable(activity)) {
            activity.showDialog();
            UserApi.editUserInfo("", "", "", activity.birthday, activity, DatabaseRequestType.UpdateUserinfo);
        } else {
            activity.showToast(R.string.no_network);
        }
    }
}
