/*
 * Account settings screen: shows the app version and a masked bound phone, and routes taps to
 * change password, bind phone, update check, logout or a customer-service call. onCreate reads the
 * version name first, then finds and sets up the views, records whether the call permission is
 * already held, requests it, and asks the server for the service phone. The permission flag
 * decides whether the service call dials at once or only opens the dialer, and the permission
 * callback keeps that flag current.
 */
package com.caldenex.oauth.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

import app.api.UserApi;
import app.common.AppInfoHelper;
import app.common.DialogHelper;
import app.common.LoginNavigator;
import app.session.SdkConfigurator;
import app.session.UserSession;
import app.session.callback.AccountCallbackDispatcher;
import app.update.AppUpdater;

import vendor.tools.permission.core.PermissionHelper;

import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private TitleViewWithBack title_bar;
    private TextView about_version, bind_mobile, tv_add_integral;
    private RelativeLayout rl_change_pwd, rl_bind_mobile, rl_check_version;
    private ImageView iv_version_new;
    private TextView tv_cur_version;
    private Button btn_logout;
    private String userPhone;
    /**
     * Default service number; the call intent reads this field when tapped, so any later change
     * made after getServicePhone is used from then on.
     */
    String servicePhone = "4000000000";
    private ImageView icon_slogan;
    private String versionName;

    /**
     * Decides between ACTION_CALL and ACTION_DIAL; it is set in onCreate and changed in
     * onRequestPermissionsResult.
     */
    private boolean isCallPermissionGranted = false;

    @Override
    public void setStatistical() {
        statistical = "p_my_grzx_sz";
    }

    private void findViews() {
        title_bar = (TitleViewWithBack) findView(R.id.title_view_settings);
        about_version = (TextView) findView(R.id.about_version);
        rl_change_pwd = (RelativeLayout) findView(R.id.rl_change_pwd);
        rl_bind_mobile = (RelativeLayout) findView(R.id.rl_bind_mobile);
        bind_mobile = (TextView) findView(R.id.bind_mobile);
        rl_check_version = (RelativeLayout) findView(R.id.rl_check_version);
        iv_version_new = (ImageView) findView(R.id.iv_version_new);
        tv_cur_version = (TextView) findView(R.id.tv_cur_version);
        btn_logout = (Button) findView(R.id.btn_logout);
        tv_add_integral = (TextView) findView(R.id.tv_add_integral);
        icon_slogan = (ImageView) findViewById(R.id.icon_slogan);
        phoneNumberText = (TextView) findViewById(R.id.tv_value_phone_number);
    }

    private void setupViews() {

        // Only the two listed brands change the slogan image; any other brand keeps whatever the
        // layout sets.
        if (BrandConfig.brand.equals("xywy")) {
            icon_slogan.setImageResource(R.drawable.icon_slogan);
        } else if (BrandConfig.brand.equals("wys")) {
            icon_slogan.setImageResource(R.drawable.icon_slogan_wys);
        }
        title_bar.setTitleText(R.string.settings);
        title_bar.setRightBtnVisibility(View.GONE);
        title_bar.setTitleViewListener(new SettingsTitleListener(this));

        // The new-version marker is visible only in debug builds.
        if (BrandConfig.debugEnabled) {
            iv_version_new.setVisibility(View.VISIBLE);
        } else {
            iv_version_new.setVisibility(View.GONE);
        }


        // versionName must already be read, which is why onCreate sets it before setupViews.
        about_version.setText(getString(R.string.app_name) + versionName);

        userPhone = UserSession.getInstance().getLoginModel().getUserphone();

        // An empty phone, or one of 8 characters or fewer, is treated as unbound: the hint is
        // shown and bind_mobile keeps its layout text.
        if (TextUtils.isEmpty(userPhone) || userPhone.length() <= 8) {
            tv_add_integral.setVisibility(View.VISIBLE);
        } else {
            // Keeps the first 3 and last 4 characters, so "13812345678" becomes "138****5678"; the
            // masked form replaces userPhone, and the bind-phone click below passes that masked
            // text.
            userPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(userPhone.length() - 4, userPhone.length());
            bind_mobile.setText(userPhone);
        }
        tv_cur_version.setText(versionName);
        rl_change_pwd.setOnClickListener(this);
        rl_bind_mobile.setOnClickListener(this);
        rl_check_version.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
        findViewById(R.id.rl_phone_number).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_change_pwd) {
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_my_grzx_sz_xgmm");
            LoginNavigator.openChangePassword(this, "修改密码");
        } else if (id == R.id.rl_bind_mobile) {
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_my_grzx_sz_bdsj");
            // With no phone the bind screen gets the "bindFromSet" marker instead of a number.
            if (TextUtils.isEmpty(userPhone)) {
                BindingPhoneActivity.startActivity(this, "bindFromSet");
            } else {
                BindingPhoneActivity.startActivity(this, userPhone);
            }
        } else if (id == R.id.rl_check_version) {
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_my_grzx_sz_jcxbb");
            AppUpdater.getInstance().checkForUpdate(SdkConfigurator.getAppContext(), this, true);
        } else if (id == R.id.btn_logout) {
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_my_grzx_sz_tcdd_an");
            // The dialog's button choice is handled by SettingsLogoutListener, so this click alone
            // logs nothing out.
            DialogHelper.showCancelPublishTopicDialog(this, R.string.title_logout, R.string.msg_logout, "退出",
                    "取消", false, new SettingsLogoutListener(this));
        } else if (id == R.id.rl_phone_number) {
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_my_sz_servicecall");
            Intent phoneIntent = new Intent();
            // ACTION_CALL dials directly instead of opening the dialer, which is why CALL_PHONE is
            // requested in onCreate. Without that permission ACTION_DIAL opens the dialer instead.
            phoneIntent.setAction(isCallPermissionGranted ? "android.intent.action.CALL" : "android.intent.action.DIAL");
            phoneIntent.setData(Uri.parse("tel:" + servicePhone));
            startActivity(phoneIntent);
        }
    }

    /**
     * Found in findViews, but nothing in this class reads or writes it after that.
     */
    TextView phoneNumberText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        // Read before setupViews, which uses it for both version labels.
        versionName = AppInfoHelper.getVersionName(this);
        findViews();
        setupViews();
        // A permission already granted is not asked for again, so its answer never comes.
        isCallPermissionGranted = PermissionHelper.hasPermission(this, "android.permission.CALL_PHONE");
        // Request code 1 is the value onRequestPermissionsResult checks.
        PermissionHelper.getInstance().requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 1);
        // The service phone arrives later through ClientServicePhoneListener; a tap before then
        // uses the default value.
        UserApi.getServicePhone(new ClientServicePhoneListener(this), null);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array leaves the flag unchanged; any other request code, or a denial,
        // sets it to false.
        if (grantResults.length > 0) {
            if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isCallPermissionGranted = true;
            } else {
                isCallPermissionGranted = false;
            }
        }
    }


}
