/*
 * ButterKnife binder for SelectUserActivity. bind finds the title, the user list and the add-user
 * row by ID, failing with the quoted field description if one is missing or of the wrong type, and
 * stores each in the activity's field. unbind nulls the same three fields, and the activity's
 * onDestroy triggers it through ButterKnife.unbind.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class SelectUserActivity$$ViewBinder<T extends SelectUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_user_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.select_user_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.select_user_list, "field 'userList'");
    target.userList = finder.castView(view, R.id.select_user_list, "field 'userList'");
    view = finder.findRequiredView(source, R.id.ad_add_new_user, "field 'addNewUser'");
    target.addNewUser = finder.castView(view, R.id.ad_add_new_user, "field 'addNewUser'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.userList = null;
    target.addNewUser = null;
  }
}
