/*
 * First step of account cancellation: the user ticks an agreement icon, then the confirm button
 * opens a choice dialog. That dialog's positive callback, CancelAccountConfirmListener, sends the
 * delete request. The reply goes to cancelRequestListener, a CancelAccountResponseListener created
 * in onCreate, so onCreate must run before any confirm. The notice row opens a web page, and the
 * back view finishes the activity.
 */
package com.caldenex.askxywy.domain.setting.activity;

import com.caldenex.askxywy.R;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.common.DialogHelper;

import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class CancelAccountActivity extends BaseActivity implements View.OnClickListener {

   private TitleViewWithBack titleView;
   private ImageView agreeIcon;
   /**
    * Agreement state. It starts false and is flipped by each tap on agreeIcon.
    */
   private boolean agreed;
   /**
    * Package-visible so CancelAccountConfirmListener can pass it to the delete request.
    */
   ResponseCallback cancelRequestListener;

   public CancelAccountActivity() {
      this.agreed = false;
   }

   private void initViews() {
      this.titleView = (TitleViewWithBack)this.findView(R.id.title_bar);
      this.titleView.setTitleText("");
      // The title bar shows no right button.
      this.titleView.setRightBtnVisibility(View.GONE);
      this.findViewById(R.id.cancel_account_back).setOnClickListener(this);
      this.findViewById(R.id.tv_cancel_account_confirm).setOnClickListener(this);
      this.agreeIcon = (ImageView)this.findViewById(R.id.agree_icon);
      this.agreeIcon.setOnClickListener(this);
      this.findViewById(R.id.tv_cancel_account_notice).setOnClickListener(this);
   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.cancel_account_back:
         this.finish();
         break;
      case R.id.agree_icon:
         boolean toggled;
         if(!this.agreed) {
            toggled = true;
         } else {
            toggled = false;
         }

         this.agreed = toggled;
         // The icon is set from the new value on every tap, so the picture and the agreed flag
         // stay in step.
         int iconRes;
         if(this.agreed) {
            iconRes = R.drawable.ic_agree_checked;
         } else {
            iconRes = R.drawable.ic_agree_unchecked;
         }

         this.agreeIcon.setImageResource(iconRes);
         break;
      case R.id.tv_cancel_account_confirm:
         // the notice has to be accepted before the account can be cancelled
         if(!this.agreed) {
            this.showToast("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u300a\u6ce8\u9500\u987b\u77e5\u300b");
         } else {
            // Only the positive button acts; CancelAccountConfirmListener leaves the negative
            // callback empty.
            DialogHelper.showTopicContentDialog(this, R.string.cancel_account_title, "\u6ce8\u9500\u8d26\u53f7\u4f1a\u4f7f\u60a8\u5931\u53bb\u672c\u8d26\u53f7\u7684\u6240\u6709\u4fe1\u606f\uff0c\u4e14\u6ce8\u9500\u540e\u65e0\u6cd5\u6062\u590d\uff0c\u786e\u8ba4\u6ce8\u9500\u8d26\u53f7\u5417\uff1f", "\u786e\u8ba4\u6ce8\u9500", "\u6211\u518d\u60f3\u60f3", false, new CancelAccountConfirmListener(this));
         }
         break;
      case R.id.tv_cancel_account_notice:
         // The notice tap is the last case, so it needs no break.
         AppLinkRouter.openWebUrl(this, "http://app.health.example/declaration/logout.html");
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_cancel_account);
      if(Build.VERSION.SDK_INT >= 23) {
         this.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
         // The light status bar flag needs API 23, hence the guard, and gives dark icons on the
         // white bar.
         this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }

      this.initViews();
      // Created after initViews and kept for the activity's lifetime; every confirm reuses this
      // one listener.
      this.cancelRequestListener = new CancelAccountResponseListener(this);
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

   /**
    * Closes the base class's loadingDialog, which was opened by CancelAccountConfirmListener, and
    * is called by CancelAccountResponseListener before it acts on the result. Cancel runs first,
    * then dismiss. Each step is guarded so that a dialog that was never created is skipped.
    */
   public void cancelLoadingDialog() {
      if(this.loadingDialog != null) {
         this.loadingDialog.cancel();
      }

      if(this.loadingDialog != null) {
         this.loadingDialog.dismiss();
      }

   }
}
