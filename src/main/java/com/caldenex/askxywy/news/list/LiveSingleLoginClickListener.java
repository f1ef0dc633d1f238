/*
 * Sends a tap on a single live row to the login screen when no user is logged in; for a logged-in
 * user the tap does nothing.
 */
package com.caldenex.askxywy.news.list;

import android.view.View;

import com.caldenex.oauth.activities.LoginActivity;
import app.session.UserSession;

class LiveSingleLoginClickListener implements View.OnClickListener {
  final LiveSingleDelegate outer;

  LiveSingleLoginClickListener(LiveSingleDelegate outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View v) {
    if (!UserSession.getInstance().isLoggedIn()) {
      LoginActivity.startActivity(v.getContext(), "navigator_activity_finish");
    }
  }
}
