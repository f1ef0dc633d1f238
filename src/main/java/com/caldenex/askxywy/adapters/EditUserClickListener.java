/*
 * Handles a tap on a user row's edit icon by opening EditUserActivity with the adapter's context,
 * the row position, the user and a fixed Chinese label string. Nothing happens when the captured
 * user is null.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.activities.EditUserActivity;
import com.caldenex.askxywy.model.entity.SelectUserModel;

class EditUserClickListener implements View.OnClickListener {
    final int position;
    final SelectUserModel user;
    final SelectUserAdapter adapter;

    EditUserClickListener(SelectUserAdapter adapter, SelectUserModel selectUserModel, int position) {
        this.adapter = adapter;
        this.user = selectUserModel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.user != null) {
            EditUserActivity.start(this.adapter.context, this.position, this.user, "编辑用户信息");
        }
    }
}
