/*
 * Binds a phone number to the logged-in account, or replaces an already bound one after a first
 * check step. The "action_name" extra picks the mode: "binding" and "bindFromSet" show the bind
 * form at once, and any other value is shown as the current number above a change-binding panel.
 * Both form buttons go through checkAndSend, which validates the input and then either starts a
 * captcha leading to sendSmsCode or calls bindPhone. Replies arrive through the inner callbacks.
 * The activity's own onResponse reveals the bind form and sets bindChanged, and BindCallback later
 * reads that flag to choose between the change-binding exit and the first-bind reward path.
 */
package com.caldenex.oauth.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenex.askxywy.R;

import app.api.UserApi;
import app.common.CaptchaHelper;
import app.oauth.core.common.CountDownHelper;
import app.common.DialogHelper;
import app.common.NetworkHelper;
import app.oauth.core.common.PhoneValidator;
import app.common.PrefsHelper;
import app.oauth.core.common.SignHelper;
import app.session.MessageNotifier;
import app.session.UserSession;
import app.session.callback.AccountCallbackDispatcher;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiParams;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.NoMenuEditText;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.security.SecureRandom;

public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private ScrollView bindingLayout;
    private RelativeLayout changeBindingLayout;
    private Button changeBindButton;
    private TitleViewWithBack titleBar;
    private NoMenuEditText phoneEdit;
    private RelativeLayout bindButtonLayout;
    TextView codeButton;
    private NoMenuEditText codeEdit;
    private TextView bindButtonText;
    private TextView currentBindMobile;
    /**
     * Created once in setupViews when empty and reused for every SMS request from this instance;
     * sendSmsCode signs this value together with the nonce.
     */
    private String sessionId = "";
    private String nonce = "";
    /**
     * Each request builds a fresh callback instance and stores it here.
     */
    private BindCallback bindCallback;
    private SendCodeCallback sendCodeCallback;
    /**
     * Stopped in onDestroy, and stopped and reset in onBindError; every use is guarded against
     * null.
     */
    CountDownHelper timer;
    /**
     * Mode switch read from the intent. In change mode the same string is also displayed as the
     * currently bound number.
     */
    String actionName;
    /**
     * False until onResponse receives a passing reply. BindCallback reads it to tell a changed
     * binding from a first binding.
     */
    private boolean bindChanged = false;
    private TextView integralText;
    AlertDialog passwordDialog;
    /**
     * Trimmed number captured on each button click. bindPhone and sendSmsCode read this field, so
     * they rely on onClick having set it first.
     */
    private String phone;

    /**
     * Cancels the pending bind and code requests by their type tags. Called from onDestroy after
     * the timer has been stopped.
     */
    private void cancelRequests() {
        UserApi.cancelRequest(DatabaseRequestType.Bind);
        UserApi.cancelRequest(DatabaseRequestType.Code);
    }

    /**
     * Must run after setContentView; setupViews dereferences every field set here.
     */
    private void findViews() {

        bindingLayout = (ScrollView) findView(R.id.layout_binding);
        titleBar = (TitleViewWithBack) findView(R.id.titlebar_binding);
        phoneEdit = (NoMenuEditText) findView(R.id.bindinng_username_et);
        bindButtonLayout = (RelativeLayout) findView(R.id.bindinng_btn);
        codeButton = (TextView) findView(R.id.bindinng_code_button);
        codeEdit = (NoMenuEditText) findView(R.id.bindinng_code_et);
        bindButtonText = (TextView) findView(R.id.bindinng_btn_tv);
        changeBindingLayout = (RelativeLayout) findView(R.id.layout_change_binding);
        currentBindMobile = (TextView) findView(R.id.current_bind_mobile);
        changeBindButton = (Button) findView(R.id.btn_change_bind);
        integralText = (TextView) findView(R.id.tv_add_integral);

    }

    private void setupViews() {

        // 设置标题
        titleBar.setTitleText(R.string.binding_phone);

        titleBar.setTitleTextColor("");
        titleBar.setRightBtnVisibility(View.GONE);
        titleBar.setRightImageVisibility(View.GONE);
        titleBar.setRightBtnVisibility(View.VISIBLE);
        titleBar.setRightBtnText("");
        titleBar.setRightBtnTextColor("");
        titleBar.setRightBtnClickable(true);
        titleBar.setRightButtonListener(new RightButtonListener(this));
        titleBar.setTitleViewListener(new TitleViewListener(this));

        // The integral hint is shown only while the session has no phone number, which means only
        // before a first binding.
        if (!TextUtils.isEmpty(UserSession.getInstance().getUserPhone())) {
            integralText.setVisibility(View.INVISIBLE);
        } else {
            integralText.setVisibility(View.VISIBLE);
        }

        // 获取验证码
        codeButton.setOnClickListener(this);
        // 点击绑定
        bindButtonLayout.setOnClickListener(this);

        // Links the phone and code inputs to the bind button; null is passed for the third input
        // because this form has no password field.
        BaseActivity.setButtonClicked(phoneEdit, codeEdit, null, bindButtonText, bindButtonLayout);

        changeBindButton.setOnClickListener(this);

        actionName = getIntent().getStringExtra("action_name");
        // Only these two exact strings select the plain bind layout without a back arrow. Null or
        // any other value selects the change-binding layout.
        if ("binding".equals(actionName) || "bindFromSet".equals(actionName)) {
            titleBar.setLeftImageVisibility(View.GONE);
            bindingLayout.setVisibility(View.VISIBLE);
            changeBindingLayout.setVisibility(View.GONE);
        } else {
            titleBar.setTitleText(R.string.change_binding);
            titleBar.setRightBtnText("");
            titleBar.setLeftImageVisibility(View.VISIBLE);
            bindingLayout.setVisibility(View.GONE);
            changeBindingLayout.setVisibility(View.VISIBLE);
            // In change mode the extra itself is shown as the bound number; for example,
            // "13800138000" passed to startActivity appears here.
            currentBindMobile.setText(actionName);
        }
        if (TextUtils.isEmpty(sessionId)) {
            // The current time in milliseconds, written as decimal text.
            sessionId = System.currentTimeMillis() + "";
        }

        if (TextUtils.isEmpty(nonce)) {
            SecureRandom random = new SecureRandom();
            // A SecureRandom int passed through Math.abs and kept as decimal text, then sent with
            // each code request.
            nonce = Math.abs(random.nextInt()) + "";
        }
    }

    @Override
    public void onClick(View v) {
        // Both form buttons re-read and trim the phone field. Flag 1 binds directly and flag 0
        // requests an SMS code.
        int id = v.getId();
        if (id == R.id.bindinng_btn) {
            phone = phoneEdit.getText().toString().trim();
            checkAndSend(phone, 1);
        } else if (id == R.id.bindinng_code_button) {
            phone = phoneEdit.getText().toString().trim();
            checkAndSend(phone, 0);
        } else if (id == R.id.btn_change_bind) {
            // Sends an account event with an empty id, then opens a password input dialog whose
            // callback holds this activity.
            AccountCallbackDispatcher.dispatchAccountEvent(this, "");
            passwordDialog = DialogHelper.showCancelPublishWithInput(this,
                    R.string.input_pwd, R.string.commit, R.string.cancel, false,
                    new PasswordDialogCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        findViews();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
        // Runs after super.onDestroy and after the timer is stopped.
        cancelRequests();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (baseData != null) {
            if (ApiSigner.checkResponse(this, baseData, false)) {
                bindingLayout.setVisibility(View.VISIBLE);
                changeBindingLayout.setVisibility(View.GONE);
                bindChanged = true;
            } else if (baseData.getCode() == 10187) {
                showToast(R.string.pwd_input_error);
            }
            loadingDialog.dismiss();
        }
    }

    /**
     * Handles the bind reply. A passing reply updates the session through onBindSuccess, then
     * takes the change path or the first-bind path, and finishes in both cases. A non-intermediate
     * failure is routed to onSendCodeError with its code.
     */
    public class BindCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {
            if (ApiSigner.checkResponse(BindingPhoneActivity.this, baseData, false) && baseData != null) {
                onBindSuccess(baseData.getData());

                if (bindChanged) {
                    Intent intent = new Intent();
                    intent.setAction("ACTOIN_BIND_PHONE_CHANGE_BIND");
                    sendBroadcast(intent);
                    // 更换绑定修改登录状态
                    AccountCallbackDispatcher.dispatchAccountOpened(BindingPhoneActivity.this);
                    MessageNotifier.showDefaultMessage(BindingPhoneActivity.this);
                    UserSession.getInstance().broadcastLoginStatus();

                    String phone = phoneEdit.getText().toString().trim();
                    ChangeBindingSuccessActivity.startActivity(BindingPhoneActivity.this, phone);
                } else {
                    // On the first-bind path, a points toast is shown, followed by a one-time
                    // check for profile completion.
                    showToast(R.string.add_integral_50);

                    /*
                     * 绑定手机成功，判断是否为第一次绑定手机，
                     * 是则提示完善个人信息
                     * */
                    String userId = UserSession.getInstance().getUserId();
                    // The key is the user id plus "_complete_info", for example
                    // "42_complete_info", and it defaults to false. It is set to true before the
                    // stage check, so the prompt is considered only once per user id, even when
                    // stage is -1 and nothing opens.
                    boolean isFincompleteInfo = (boolean) PrefsHelper.getPref(userId + "_complete_info", false);
                    if (!isFincompleteInfo) {
                        PrefsHelper.putPref(userId + "_complete_info", true);
                        int stage = UserSession.getInstance().getProfileStage();
                        if (stage != -1) {
                            CompleteInfoActivity.start(BindingPhoneActivity.this, "login", stage);
                        }
                    }
                }
                // Reached on both success paths, so this screen always closes after a passing
                // bind.
                finish();

            } else if (baseData != null && !baseData.isIntermediate()) {
                onSendCodeError(baseData.getCode());
            }
        }
    }

    public class SendCodeCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {
            // On a pass, only the success toast is shown. A non-intermediate failure stops and
            // resets the timer and shows the message mapped from the code, through onBindError.
            if (ApiSigner.checkResponse(BindingPhoneActivity.this, baseData, false) && baseData != null) {
                onSendCodeSuccess(baseData.getData());
            } else if (!baseData.isIntermediate()) {
                onBindError(baseData.getCode() + "");
            }
        }
    }

    /**
     * Uses cancel rather than dismiss, and does nothing when no loading dialog exists.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Shows the loading dialog, then sends the captured phone and the trimmed code text under the
     * Bind tag. The reply is handled by BindCallback, which closes the dialog on success.
     */
    public void bindPhone() {
        showLoading();
        ApiParams params = new ApiParams()
                .with("phone", phone)
                .with("userid", UserSession.getInstance().getUserId())
                .with("project", BrandConfig.prefName)
                .with("code", codeEdit.getText().toString().trim());
        bindCallback = new BindCallback();
        UserApi.bindPhone(phone, codeEdit.getText().toString().trim()
                , bindCallback, DatabaseRequestType.Bind);
    }

    /**
     * The validate value comes from the captcha step. The signature covers sessionId and nonce,
     * and both are sent alongside it so the request can be checked against them.
     */
    public void sendSmsCode(String validate) {
        sendCodeCallback = new SendCodeCallback();
        String enSign = SignHelper.getInstance().sign(sessionId, nonce, "");
        UserApi.sendSmsCode(CaptchaHelper.captchaId, validate, phone, sessionId, enSign, nonce, sendCodeCallback, DatabaseRequestType.Code, null);
    }

    public void onSendCodeSuccess(Object data) {
        showToast(R.string.sms_send_ok);
    }

    /**
     * Writes the new number and auth status "1" into the session's login model and saves it with
     * setLogin(..., true). The number is re-read from the edit field rather than from the phone
     * field.
     */
    public void onBindSuccess(Object data) {

        dismissLoading();
        showToast("绑定手机成功");
        LoginModel loginModel = UserSession.getInstance().getLoginModel();
        loginModel.setUserphone(phoneEdit.getText().toString().trim());
        loginModel.setAuth_phone_status("1");
        UserSession.getInstance().setLogin(loginModel, true);
    }


    // flag: 0 获取验证码，1 绑定手机
    public void checkAndSend(String phone, int flag) {
        // Checks run in order: network, non-empty input, then format plus an exact length of 11.
        // For example, the 10-character "1380013800" gets the input_right_phone toast. A flag
        // other than 0 or 1 does nothing.
        if (NetworkHelper.isNetworkAvailable(this)) {
            if (!"".equals(phone) && phone.length() != 0) {
                if (!PhoneValidator.isValidPhone(phone) || phone.length() != 11) {
                    showToast(getResources().getString(
                            R.string.input_right_phone));
                } else {
                    if (flag == 0) {
                        CaptchaHelper mCaptchaHelper = new CaptchaHelper();
                        mCaptchaHelper.startCaptcha(this, new SendCodeCaptchaCallback(this));
                    } else if (flag == 1) {
                        bindPhone();
                    }
                }
            } else {
                showToast(getResources().getString(R.string.input_phone));
            }
        } else {
            showToast(getResources().getString(R.string.no_net));
        }
    }

    /**
     * Resets the countdown so the code button can be used again, then shows the mapped message as
     * a long toast.
     */
    public void onBindError(String code) {
        if (timer != null) {
            timer.cancel();
            timer.reset();
        }
        Toast.makeText(BindingPhoneActivity.this, getMsgForCode(code), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setStatistical() {
    }

    public void showLoading() {
        showDialog();
    }

    /**
     * Only Integer codes are turned into text. Any other type leaves "", which is what
     * getMsgForCode then receives. The loading dialog is closed before the toast.
     */
    public void onSendCodeError(Object code) {
        String error_code = "";
        if (code instanceof Integer) {
            int state_code = (int) code;
            error_code = "" + state_code;
        }
        dismissLoading();
        showToast(getMsgForCode(error_code));
    }

    /**
     * Starts this screen with the mode string described at the "action_name" read in setupViews.
     */
    public static void startActivity(Context context, String actionName) {
        Intent it = new Intent();
        it.setClass(context, BindingPhoneActivity.class);
        it.putExtra("action_name", actionName);
        context.startActivity(it);
    }
}
