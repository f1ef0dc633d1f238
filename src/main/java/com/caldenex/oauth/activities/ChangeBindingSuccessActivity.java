/*
 * Confirmation screen shown after a phone binding changes, displaying the number passed in
 * "current_binding". Because the back key is swallowed, the only way out is the complete button,
 * which opens login and closes this screen. onResponse only logs a passing reply or toasts the
 * message of a failing one.
 */
package com.caldenex.oauth.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldenex.askxywy.R;

import app.base.util.log.LogUtil;
import app.common.LoginNavigator;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class ChangeBindingSuccessActivity extends BaseActivity implements
        View.OnClickListener, ResponseCallback {
    private TitleViewWithBack titleBar;
    private TextView currentMobileText;
    private Button completeButton;

    /**
     * BindingPhoneActivity calls this with the trimmed number from its phone field.
     */
    public static void startActivity(Context context, String phone) {
        Intent it = new Intent(context, ChangeBindingSuccessActivity.class);
        it.putExtra("current_binding", phone);
        context.startActivity(it);
    }

    private void findViews() {
        titleBar = (TitleViewWithBack) findView(R.id.titlebar_change_binding);
        currentMobileText = (TextView) findView(R.id.current_mobile);
        completeButton = (Button) findView(R.id.btn_change_complete);
    }

    private void initView() {
        titleBar.setTitleText("");
        titleBar.setLeftImageVisibility(View.GONE);
        titleBar.setRightBtnVisibility(View.GONE);
        titleBar.setRightImageVisibility(View.GONE);
        String phone = getIntent().getStringExtra("current_binding");
        // A null or empty extra leaves the layout's default text in place.
        if (!TextUtils.isEmpty(phone)) {
            currentMobileText.setText("您当前绑定手机号码为：" + phone);
        }
        completeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change_complete) {
            // Login is opened before this screen finishes, so the user lands on the login page.
            LoginNavigator.openLogin(this);
            finishActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_binding_success);
        findViews();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so this screen cannot be left without pressing
        // complete.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void setStatistical() {
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (baseData != null) {
            if (ApiSigner.checkResponse(this, baseData, false)) {
                LogUtil.log("Kestrel====", "Check password success ");
            } else {
                showToast(baseData.getMsg());
            }
        }
    }
}
