/*
 * Settings screen: it shows the app version, brand logo, masked bound phone and push state. Each
 * row tap leads to password change, a customer-service call, logout, phone binding, the privacy
 * page or account cancellation. onCreate builds the views, registers MsgReceiver and requests the
 * service phone, and ServicePhoneResponseListener later overwrites servicePhone. Several fields
 * are package-visible so the listener classes in this package can update the switch, the phone
 * text and the number. onDestroy unregisters the receiver registered in onCreate.
 */
package com.caldenex.askxywy.domain.setting.activity;

import com.caldenex.askxywy.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.api.UserApi;
import app.common.LoginNavigator;
import app.session.UserSession;
import app.session.callback.AccountCallbackDispatcher;
import lib.base.log.LogUtils;

import vendor.tools.permission.core.PermissionHelper;

import com.igexin.sdk.PushManager;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.oauth.activities.BindingPhoneActivity;
import com.caldenex.oauth.service.constant.BrandConfig;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

   /**
    * Records the outcome of the last call-permission request.
    */
   private boolean callPermissionGranted;
   private RelativeLayout accountLayout;
   private ImageView logoIcon;
   private TextView phoneText;
   private TextView bindPhoneHint;
   Switch pushSwitch;
   /**
    * Number dialled by callServicePhone. It starts at the constructor default and is replaced by
    * ServicePhoneResponseListener when the server returns a non-empty phone.
    */
   String servicePhone;
   TextView servicePhoneText;
   /**
    * After initViews this holds the masked form, not the raw number, whenever the number was long
    * enough to mask.
    */
   private String userPhone;
   /**
    * Created once per activity instance; registered in onCreate and unregistered in onDestroy.
    */
   private MsgReceiver msgReceiver;

   public SettingActivity() {
      this.callPermissionGranted = false;
      this.servicePhone = "4000000000";
      this.msgReceiver = new MsgReceiver();
   }

   private void initViews() {
      String versionName = null;

      String fetchedName;
      // The labelled block lets a failed package lookup skip the assignment, leaving versionName
      // null so the version text is not set.
      readVersion: {
         String packageName;
         try {
            packageName = this.getPackageName();
            fetchedName = this.getPackageManager().getPackageInfo(packageName, 0).versionName;
         } catch (Exception e) {
            break readVersion;
         }

         versionName = fetchedName;
      }

      if(versionName != null) {
         ((TextView)this.findViewById(R.id.app_version_text)).setText("\u5065\u5eb7\u52a9\u624b " + versionName);
      }

      this.accountLayout = (RelativeLayout)this.findViewById(R.id.ib_activity_close);
      this.logoIcon = (ImageView)this.findViewById(R.id.logo_icon);
      this.phoneText = (TextView)this.findViewById(R.id.bind_phone_text);
      this.bindPhoneHint = (TextView)this.findViewById(R.id.tv_bind_phone_hint);
      this.servicePhoneText = (TextView)this.findViewById(R.id.service_phone_text);
      // Any other brand value leaves logoIcon unchanged.
      if(BrandConfig.brand.equals("xywy")) {
         this.logoIcon.setImageResource(R.drawable.ic_logo_xywy);
      } else if(BrandConfig.brand.equals("wys")) {
         this.logoIcon.setImageResource(R.drawable.ic_logo_wys);
      }

      this.userPhone = UserSession.getInstance().getLoginModel().getUserphone();
      // Masking keeps the first 3 and last 4 characters, so "12345678901" becomes "123****8901".
      // An empty number, or one of 8 characters or fewer, hides the bind hint and leaves phoneText
      // unchanged.
      if(!TextUtils.isEmpty(this.userPhone) && this.userPhone.length() > 8) {
         // hide the middle digits of the bound phone number
         String prefix = this.userPhone.substring(0, 3);
         String suffix = this.userPhone.substring(this.userPhone.length() - 4, this.userPhone.length());
         this.userPhone = prefix + "****" + suffix;
         this.phoneText.setText(this.userPhone);
      } else {
         this.bindPhoneHint.setVisibility(View.GONE);
      }

      this.accountLayout.setOnClickListener(this);
      this.findViewById(R.id.change_password_layout).setOnClickListener(this);
      this.findViewById(R.id.service_phone_layout).setOnClickListener(this);
      this.findViewById(R.id.logout_layout).setOnClickListener(this);
      this.findViewById(R.id.bind_phone_layout).setOnClickListener(this);
      this.findViewById(R.id.privacy_policy_layout).setOnClickListener(this);
      this.findViewById(R.id.cancel_account_layout).setOnClickListener(this);
      this.pushSwitch = (Switch)this.findViewById(R.id.push_switch);
      // The switch is set before its listener is attached, so this initial setChecked cannot open
      // the push-off dialog.
      boolean pushTurnedOn = PushManager.getInstance().isPushTurnedOn(this);
      this.pushSwitch.setChecked(pushTurnedOn);
      LogUtils.log("pushTurnedOn:   " + pushTurnedOn);
      this.pushSwitch.setOnCheckedChangeListener(new PushCheckedChangeListener(this));
   }

   /**
    * Uses ACTION_CALL, which places the call directly and so needs CALL_PHONE; the only caller
    * checks that permission first.
    */
   private void callServicePhone() {
      Intent intent = new Intent();
      intent.setAction("android.intent.action.CALL");
      intent.setData(Uri.parse("tel:" + this.servicePhone));
      this.startActivity(intent);
   }

   @Override
   public void onClick(View view) {
      // These are separate ifs rather than else-ifs, but each compares against a different id, so
      // at most one branch runs per tap.
      if(view.getId() == R.id.ib_activity_close) {
         this.finish();
      }

      if(view.getId() == R.id.change_password_layout) {
         LoginNavigator.openChangePassword(this, "\u4fee\u6539\u5bc6\u7801");
      }

      if(view.getId() == R.id.service_phone_layout) {
         String[] permissions = new String[]{"android.permission.CALL_PHONE"};
         // Request code 1 is the value matched in onRequestPermissionsResult.
         if(!PermissionHelper.hasPermissions(this, permissions)) {
            PermissionHelper.getInstance().requestPermissions(this, permissions, 1);
         } else {
            this.callServicePhone();
         }
      }

      if(view.getId() == R.id.logout_layout) {
         DialogFactory.showChoiceDialog(this, R.string.logout_title_text, R.string.logout_message, "\u9000\u51fa", "\u53d6\u6d88", false, new LogoutConfirmListener(this));
      }

      if(view.getId() == R.id.bind_phone_layout) {
         // An empty phone opens binding with the "bindFromSet" marker; otherwise the stored
         // userPhone is passed, in masked form when it was long enough.
         if(TextUtils.isEmpty(this.userPhone)) {
            BindingPhoneActivity.startActivity(this, "bindFromSet");
         } else {
            BindingPhoneActivity.startActivity(this, this.userPhone);
         }
      }

      if(view.getId() == R.id.privacy_policy_layout) {
         AppLinkRouter.openWebUrl(this, "http://app.health.example/declaration/ios_privacy_policy.html");
      }

      if(view.getId() == R.id.cancel_account_layout) {
         // Logged here on entry; the confirm step in CancelAccountConfirmListener logs its own
         // event.
         AccountCallbackDispatcher.dispatchAccountEvent(this, "b_my_sz_cancelaccount");
         Intent intent = new Intent(this, CancelAccountActivity.class);
         this.startActivity(intent);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_setting_app);
      if(Build.VERSION.SDK_INT >= 23) {
         this.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
         this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }

      this.initViews();
      // MsgReceiver finishes this screen when a broadcast with this action arrives.
      IntentFilter filter = new IntentFilter();
      filter.addAction("ACTOIN_BIND_PHONE_CHANGE_BIND");
      this.registerReceiver(this.msgReceiver, filter);
      // The request runs without waiting, and until it answers servicePhone keeps the default.
      UserApi.getServicePhone(new ServicePhoneResponseListener(this), null);
   }

   @Override
   protected void onDestroy() {
      // Pairs with the registration in onCreate; skipping it would leave the receiver registered
      // after the activity is gone.
      this.unregisterReceiver(this.msgReceiver);
      super.onDestroy();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // An empty result array, as when the request is interrupted, changes nothing.
      if(grantResults.length > 0) {
         // A grant only records the flag, and no call is placed here.
         if(requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.callPermissionGranted = true;
         } else {
            this.callPermissionGranted = false;
            // False after a denial usually means "don't ask again" was chosen, so only a log is
            // written. True shows a dialog that explains the need and offers the settings page.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
            LogUtils.log("" + showRationale);
            if(!showRationale) {
               LogUtils.log("\u62d2\u7edd\u540e\uff0c\u70b9\u51fb\u4e0d\u5728\u663e\u793a");
            } else {
               LogUtils.log("\u4ec5\u4ec5\u662f\u70b9\u51fb\u4e86\u7981\u6b62\uff0c\u53ef\u4ee5\u5411\u7528\u6237\u89e3\u91ca\u9700\u8981\u6743\u9650\u7684\u539f\u56e0\uff0c,\u62d2\u7edd\u4e86\u624b\u673a\u72b6\u6001\u6743\u9650");
               // Its positive button goes through PermissionSettingConfirmListener to
               // toSelfSetting.
               DialogFactory.showPolicyDialog(this, "", "\n\u5982\u679c\u7528\u6237\u4e0d\u540c\u610f\u6388\u6743\u76f4\u63a5\u62e8\u6253\u7535\u8bdd\u6743\u9650\uff0c\u5c06\u65e0\u6cd5\u5728\u5065\u5eb7\u52a9\u624bApp\u76f4\u63a5\u62e8\u6253\u5ba2\u670d\u7535\u8bdd\u6216\u6295\u8bc9\u4e3e\u62a5\u7535\u8bdd\uff0c\u4f46\u4e0d\u5f71\u54cd\u6d4f\u89c8\u529f\u80fd\u3002", "\u53bb\u8bbe\u7f6e", "\u53d6\u6d88", false, new PermissionSettingConfirmListener(this));
            }
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void setStatistical() {
   }

   // opens the system page with this app's details, where permissions can be granted
   public void toSelfSetting(Activity activity) {
      Intent intent = new Intent();
      // Settings open in their own task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // API 9 and above use the app-details settings action with a package URI. Older releases
      // target an explicit settings component and pass the package name as an extra.
      int sdkInt = Build.VERSION.SDK_INT;
      if(sdkInt >= 9) {
         intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
         Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
         intent.setData(packageUri);
      } else {
         int currentSdk = Build.VERSION.SDK_INT;
         if(currentSdk <= 8) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
         }
      }

      activity.startActivity(intent);
   }

   /**
    * Static entry point that starts this screen from any Context.
    */
   public static void launch(Context context) {
      Intent intent = new Intent();
      intent.setClass(context,SettingActivity.class);
      context.startActivity(intent);
   }

   /**
    * An inner class, so it can finish the enclosing SettingActivity; any other action that reaches
    * it is ignored.
    */
   public class MsgReceiver extends BroadcastReceiver {

      @Override
      public void onReceive(Context context, Intent intent) {
         if(intent.getAction().equals("ACTOIN_BIND_PHONE_CHANGE_BIND")) {
            SettingActivity.this.finish();
         }

      }
   }
}
