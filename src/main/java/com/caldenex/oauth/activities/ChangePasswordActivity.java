/*
 * Resets a password from a phone number, an SMS code and a new password, with the title taken from
 * the "title" extra. The get-code button runs sendSmsCode, which checks network and number format
 * and, for a logged-in user with a bound phone, requires that same number before showCaptcha
 * starts the captcha. The submit button is guarded by isSubmitting, validates the password and
 * calls changePassword. ChangePasswordCallback re-enables submit, then either stores the returned
 * token and finishes or maps the error code to a toast.
 */
package com.caldenex.oauth.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenex.askxywy.R;

import app.api.UserApi;
import app.common.CaptchaHelper;
import app.oauth.core.common.CountDownHelper;
import app.common.NetworkHelper;
import app.common.PasswordValidator;
import app.oauth.core.common.PhoneValidator;
import app.session.UserSession;
import app.session.callback.AccountCallbackDispatcher;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.NoMenuEditText;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    String phone;
    /**
     * Set by readTitle before initView shows it, and read again by changePassword.
     */
    String title;
    private TitleViewWithBack titleBar;
    private NoMenuEditText phoneEdit;
    TextView getCodeButton;
    private NoMenuEditText codeEdit;
    private NoMenuEditText passwordEdit;
    private TextView registerButtonText;
    private RelativeLayout registerButton;
    /**
     * Both are generated once in initView when empty and kept for the life of this instance.
     */
    String sessionId = "";
    String nonce = "";
    private ChangePasswordCallback changePasswordCallback;
    GetCodeCallback getCodeCallback;
    CountDownHelper timer;
    /**
     * True means a submit may start. A click sets it to false, and it becomes true again on an
     * invalid password or when any reset reply arrives, so repeated taps during a request are
     * ignored.
     */
    private boolean isSubmitting = true;

    private void readTitle() {
        Intent intent = getIntent();
        // With no intent, title stays null.
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
    }

    public static void startActivity(Context context, String title) {
        Intent it = new Intent();
        it.putExtra("title", title);
        it.setClass(context, ChangePasswordActivity.class);
        context.startActivity(it);
    }

    private void findViews() {
        titleBar = (TitleViewWithBack) findView(R.id.title_bar);
        phoneEdit = (NoMenuEditText) findView(R.id.mEditText_username);
        getCodeButton = (TextView) findView(R.id.get_code_btn);
        codeEdit = (NoMenuEditText) findView(R.id.mEditText_code);
        passwordEdit = (NoMenuEditText) findView(R.id.mEditText_pwd);
        registerButtonText = (TextView) findView(R.id.register_btn_tv);
        registerButton = (RelativeLayout) findView(R.id.register_btn);
    }

    private void initView() {

        titleBar.setTitleText(title);
        titleBar.setRightBtnVisibility(View.GONE);
        titleBar.setRightImageVisibility(View.GONE);

        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        BaseActivity.setButtonClicked(phoneEdit, codeEdit, passwordEdit, registerButtonText, registerButton);
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = System.currentTimeMillis() + "";
        }

        if (TextUtils.isEmpty(nonce)) {
            SecureRandom random = new SecureRandom();
            nonce = Math.abs(random.nextInt()) + "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        findViews();
        readTitle();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and cancels both request types this screen can start.
        if (timer != null)
            timer.cancel();
        UserApi.cancelRequest(DatabaseRequestType.Code);
        UserApi.cancelRequest(DatabaseRequestType.Change_password);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.get_code_btn) {
            phone = phoneEdit.getText().toString().trim();
            // Passes the trimmed field text; sendSmsCode also re-reads the field for its
            // bound-number comparison.
            sendSmsCode(phone);
        } else if (id == R.id.register_btn) {
            if (isSubmitting) {
                isSubmitting = false;

                /**
                 页面 | 事件 | 事件id
                 找回密码 | 点击提交 | b_login_forget
                 */
                AccountCallbackDispatcher.dispatchAccountEvent(this, "b_login_forget");

                // Validates the untrimmed password text, the same text that changePassword sends.
                if (PasswordValidator.isValidPassword(passwordEdit.getText().toString())) {
                    changePassword();
                } else {
                    isSubmitting = true;
                    showToast(getResources().getString(R.string.password_style_f));
                }
            }

        }
    }

    @Override
    public void setStatistical() {
        // Sets this page's statistics id.
        statistical = "p_login_forget_page";

    }

    public void showCaptcha() {
        // A new CaptchaHelper is created for each request, with a callback that holds this
        // activity.
        new CaptchaHelper().startCaptcha(this, new ChangePasswordCaptchaCallback(this));
    }

    public void dismissLoading() {
        // Does nothing when no loading dialog exists.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    public void changePassword() {

        showDialog();
        // Password and code are sent untrimmed; only the phone is trimmed.
        String password = passwordEdit.getText().toString();
        String code = codeEdit.getText().toString();

        phone = phoneEdit.getText().toString().trim();


        changePasswordCallback = new ChangePasswordCallback();
        if (!title.equals("")){
            UserApi.resetPassword(phone, code, password, changePasswordCallback,
                    DatabaseRequestType.Change_password,"");
        }else {
            UserApi.resetPassword(phone, code, password, changePasswordCallback,
                    DatabaseRequestType.Change_password,"");
        }
    }

    private class ChangePasswordCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {
            dismissLoading();
            isSubmitting = true;

            if (baseData != null) {

                if (ApiSigner.checkResponse(ChangePasswordActivity.this, baseData, false)) {

                    showToast(R.string.change_password_s);

                    try {
                        // Expects getData to be a JSON string whose "data" object holds "token". A
                        // JSONException is only printed, and the screen still finishes without a
                        // token update.
                        JSONObject jsonObject = new JSONObject((String) baseData.getData());
                        JSONObject object = jsonObject.getJSONObject("data");
                        String newToken = object.getString("token");
                        UserSession.getInstance().updateToken(newToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finish();

                } else {
                    // The numeric code is compared as a string. Each listed code has its own
                    // toast, and every other code falls back to change_password_f.
                    String errorCode = String.valueOf(baseData.getCode());

                    if ("31003".equals(errorCode)) {
                        showToast("手机号码不正确");
                    } else if ("31008".equals(errorCode)) {
                        showToast("");
                    } else if ("31005".equals(errorCode)) {
                        showToast("验证码发送太频繁，请稍后再试");
                    } else if ("31058".equals(errorCode)) {
                        showToast("该用户不存在");
                    } else if ("31060".equals(errorCode)) {
                        showToast("手机号没有绑定");
                    } else {
                        showToast(R.string.change_password_f);
                    }
                }
            }
        }
    }

    /**
     * Kept as a separate step between the phone checks and the captcha start.
     */
    public void requestCode() {
        showCaptcha();
    }

    public void sendSmsCode(String phone) {

        // A null login model means no logged-in user, and then any number with a valid format may
        // request a code.
        LoginModel loginModel = UserSession.getInstance().getLoginModel();
        boolean isLogin = true;
        if (loginModel == null) {
            isLogin = false;
        }

        if (NetworkHelper.isNetworkAvailable(this)) {
            if (!"".equals(phone) && phone.length() != 0) {
                if (!PhoneValidator.isValidPhone(phone)) {
                    showToast(R.string.input_right_phone);
                } else if (isLogin) {
                    // A logged-in user with no bound phone may use any valid number. With a bound
                    // phone, for example "13800138000", the trimmed field must equal it exactly,
                    // or the toast asks for the bound number.
                    if (TextUtils.isEmpty(loginModel.getUserphone())) {
                        /*
                        * 判断用户是否绑定手机，
                        * 有则判断是否为该手机
                        * */
                        requestCode();
                    } else if (!loginModel.getUserphone().equals(phoneEdit.getText().toString().trim())) {
                        showToast("请填写绑定该账户的手机号");
                    } else {
                        requestCode();
                    }
                } else {
                    requestCode();
                }

            } else {
                showToast(getResources().getString(R.string.input_phone));
            }
        } else {
            showToast(R.string.no_net);
        }
    }

    /**
     * A passing reply only confirms the send. A non-intermediate failure stops and resets the
     * countdown so the button can be used again, then shows the mapped message as a long toast.
     * Null replies are ignored.
     */
    class GetCodeCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {
            if (baseData != null) {

                if (ApiSigner.checkResponse(ChangePasswordActivity.this, baseData, false)) {

                    showToast(getResources().getString(R.string.sms_send_ok));

                } else if (!baseData.isIntermediate()) {

                    if (timer != null) {
                        timer.cancel();
                        timer.reset();
                    }

                    Toast.makeText(ChangePasswordActivity.this, getMsgForCode(baseData.getCode() + ""), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}
