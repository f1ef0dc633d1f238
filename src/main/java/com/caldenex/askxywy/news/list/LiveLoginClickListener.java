/*
 * Sends a tap on a live cover to the login screen when no user is logged in; a tap by a logged-in
 * user does nothing.
 */
package com.caldenex.askxywy.news.list;

import android.view.View;

import com.caldenex.oauth.activities.LoginActivity;
import app.session.UserSession;

class LiveLoginClickListener implements View.OnClickListener {
  final LiveMultipleDelegate outer;

  LiveLoginClickListener(LiveMultipleDelegate outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View v) {
    if (!UserSession.getInstance().isLoggedIn()) {
      LoginActivity.startActivity(v.getContext(), "navigator_activity_finish");
    }
  }
}
