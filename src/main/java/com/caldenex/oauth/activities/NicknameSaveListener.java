/*
 * Handles title bar actions for UpdateNickNameActivity, where only the right-hand action does
 * anything. It trims the nickname field, rejects blank input with a toast, and when online shows
 * the dialog and sends a profile edit carrying only the nickname, with the activity as the reply
 * callback.
 */
package com.caldenex.oauth.activities;

import android.text.TextUtils;

import com.caldenex.askxywy.R;

import app.api.UserApi;
import app.common.NetworkHelper;

import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.widget.title.TitleBarActionListener;

class NicknameSaveListener implements TitleBarActionListener {
    final UpdateNickNameActivity activity;

    NicknameSaveListener(UpdateNickNameActivity updateNickNameActivity) {
        activity = updateNickNameActivity;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onBackClick() {
        return false;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        // The trimmed text is stored on the activity before the check, so whitespace alone counts
        // as empty.
        activity.nickname = activity.et_nickname.getText().toString().trim();
        if (TextUtils.isEmpty(activity.nickname)) {
            activity.showToast("请输入昵称");
            return false;
        }

        if (NetworkHelper.isNetworkAvailable(activity)) {
            activity.showDialog();
            UserApi.editUserInfo("", activity.nickname, "", "", activity, DatabaseRequestType.UpdateUserinfo);
        } else {
            activity.showToast(R.string.no_network);
        }

        // True is returned both when the request is sent and when offline; only a blank nickname
        // returns false.
        return true;
    }
}
