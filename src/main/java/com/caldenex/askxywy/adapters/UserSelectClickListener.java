/*
 * Forwards a delete-icon tap to the adapter's UserDeleteListener with the user captured when the
 * row was bound. The listener is read at tap time, so the one set most recently is used.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.model.entity.SelectUserModel;

class UserSelectClickListener implements View.OnClickListener {
    final SelectUserModel user;
    final SelectUserAdapter adapter;

    UserSelectClickListener(SelectUserAdapter adapter, SelectUserModel selectUserModel) {
        this.adapter = adapter;
        this.user = selectUserModel;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onUserDelete(this.user);
    }
}
