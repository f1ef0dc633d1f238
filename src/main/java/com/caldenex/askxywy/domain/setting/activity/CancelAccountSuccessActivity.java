/*
 * Screen shown after an account has been deleted. Every way out, whether the title-bar back image,
 * the back view or system Back, runs logoutAndGoHome. That method calls the analytics and message
 * helpers, opens MainActivity with argument 0, broadcasts the login status through UserSession and
 * finishes.
 */
package com.caldenex.askxywy.domain.setting.activity;

import com.caldenex.askxywy.R;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.session.MessageNotifier;
import app.session.UserSession;

import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class CancelAccountSuccessActivity extends BaseActivity implements View.OnClickListener {

   private TitleViewWithBack titleView;

   private void initViews() {
      this.titleView = (TitleViewWithBack)this.findView(R.id.title_bar);
      this.titleView.setTitleText("");
      this.titleView.setLeftImageClickListener(new CancelSuccessClickListener(this));
      this.findViewById(R.id.cancel_account_back).setOnClickListener(this);
   }

   /**
    * Package-visible so CancelSuccessClickListener can call it. finish comes last, so the home
    * screen is started before this one goes away.
    */
   final void logoutAndGoHome() {
      AnalyticsHelper.initUserInfo(this);
      MessageNotifier.showDefaultMessage(this);
      MainActivity.startActivity(this, 0);
      UserSession.getInstance().broadcastLoginStatus();
      this.finish();
   }

   @Override
   public void onBackPressed() {
      // System Back takes the same exit as the on-screen back controls.
      this.logoutAndGoHome();
      super.onBackPressed();
   }

   @Override
   public void onClick(View view) {
      // Only the cancel_account_back view is registered with this listener; the title-bar image
      // uses its own listener.
      if(view.getId() == R.id.cancel_account_back) {
         this.logoutAndGoHome();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_cancel_account_success);
      if(Build.VERSION.SDK_INT >= 23) {
         this.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
         this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }

      this.initViews();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void setStatistical() {
   }
}
