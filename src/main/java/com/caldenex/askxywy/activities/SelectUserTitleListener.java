/*
 * Title bar listener for the select user screen. A back click puts the checked user into a result
 * intent with RESULT_OK and returns false. A right click flips the screen between mode 0 and mode
 * 1 and updates the button text.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.util.SelectUserManager;
import com.caldenex.oauth.widget.title.TitleBarActionListener;

class SelectUserTitleListener implements TitleBarActionListener {
    final SelectUserActivity activity;

    SelectUserTitleListener(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onBackClick() {
        Intent data = new Intent();
        data.putExtra("user_info", SelectUserManager.getCheckedUser());
        // The checked user is returned under "user_info" on every back click.
        activity.setResult(Activity.RESULT_OK, data);
        return false;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        // Position 0 becomes 1 with the button reading 取消, and any other value becomes 0 with the
        // button reading 管理. The adapter receives the new mode either way.
        if (activity.position == 0) {
            activity.position = 1;
            activity.titleView.setRightBtnText("取消");
            activity.userAdapter.setMode(activity.position);
        } else {
            activity.position = 0;
            activity.titleView.setRightBtnText("管理");
            activity.userAdapter.setMode(activity.position);
        }
        // This is the only callback here that returns true.
        return true;
    }
}
