/*
 * Registers a new account by phone number: the user asks for an SMS code, which is sent only after
 * a phone check and a captcha, and then submits phone, code and password. Clicks go through
 * onClick to checkPhoneAndGetCode or submitRegister, and the network replies come back through
 * SendCodeCallback and RegisterCallback. The consent toggle and flagRegisterButton both gate
 * submission, so taps made while a register request is pending send nothing. On success the new
 * account is packed into a LoginModel and returned as the activity result. onDestroy stops the
 * countdown and cancels both pending request types.
 */
package com.caldenex.oauth.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.web.AppLinkRouter;

import app.api.UserApi;
import app.common.CaptchaHelper;
import app.oauth.core.common.CountDownHelper;
import app.oauth.core.common.PhoneValidator;
import app.common.NetworkHelper;
import app.common.PasswordValidator;
import app.oauth.core.common.SignHelper;
import app.session.callback.AccountCallbackDispatcher;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.model.entity.RegisterEntity;
import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.NoMenuEditText;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.Random;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private NoMenuEditText mEditUsername;
    private NoMenuEditText mEditCode;
    private NoMenuEditText mEditPwd;
    private TextView mTVagreement;
    private TextView mTvRegisterBtn;
    private RelativeLayout registerButton;
    private ImageView iv_secret_policy;
    private TextView tv_secret_policy;
    TextView getCodeButton;

    /**
     * timestamp and nonce start empty and are filled once in initData, so every code request made
     * during this activity's life sends the same pair.
     */
    private String timestamp = "";
    private String nonce = "";
    private TitleViewWithBack title_bar;
    /**
     * Re-entry guard for register: cleared when an attempt starts, and set again when the password
     * check fails or a register reply arrives, so repeated taps in between send nothing.
     */
    private boolean flagRegisterButton = true;
    private SendCodeCallback sendCodeCallback;
    private RegisterCallback registerCallback;

    /**
     * Consent state, flipped by the policy image; it starts false, so the user must tick it each
     * time the page opens before register is accepted.
     */
    private boolean mIsShowSecretPolicy = false;


    @Override
    public void onClick(View v) {
        // One listener serves the code button, the register button, the agreement text and the
        // consent image, told apart by view id.
        int id = v.getId();
        if (id == R.id.get_code_btn) {
            String phone = mEditUsername.getText().toString().trim();
            checkPhoneAndGetCode(phone);
        } else if (id == R.id.register_btn) {
            // Consent is checked before the guard, so a refused tap leaves flagRegisterButton
            // untouched and the next tap is not blocked.
            if (!mIsShowSecretPolicy) {
                Toast.makeText(this, "请先阅读并同意《健康助手隐私政策》和《健康助手用户许可协议》", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!flagRegisterButton) {
                return;
            }
            // The guard closes before validation; every path that sends no request must reopen it.
            flagRegisterButton = false;
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_login_reg_regbutton");

            String pwd = mEditPwd.getText().toString().trim();
            if (PasswordValidator.isValidPassword(pwd)) {
                submitRegister();
            } else {
                // No request was sent, so the guard is reopened here; without this the register
                // button would stay dead after one bad password.
                flagRegisterButton = true;
                showToast(getResources().getString(R.string.password_style_f));
            }
        } else if (id == R.id.mTextView_agreement) {
            AppLinkRouter.openWebUrl(this, "http://3g.hospital.example/index.php?r=order/disclaimer");
        } else if (id == R.id.iv_secret_policy) {
            mIsShowSecretPolicy = !mIsShowSecretPolicy;
            iv_secret_policy.setImageResource(mIsShowSecretPolicy ? R.drawable.secret_policy_checked : R.drawable.secret_policy_unchecked);
        }
    }


    /**
     * Countdown for the code button; it is not created in this class, so both onDestroy and
     * SendCodeCallback null-check it.
     */
    CountDownHelper countDownTimer;


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Pending requests are cancelled by the same type tags they were sent with in
        // requestSmsCode and submitRegister.
        UserApi.cancelRequest(DatabaseRequestType.Code);
        UserApi.cancelRequest(DatabaseRequestType.Register);
    }

    @Override
    public void setStatistical() {
        statistical = "p_login_reg";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        initData();
    }

    private void initViews() {

        mEditUsername = (NoMenuEditText) findView(R.id.mEditText_username);
        getCodeButton = (TextView) findView(R.id.get_code_btn);
        mEditCode = (NoMenuEditText) findView(R.id.mEditText_code);
        mEditPwd = (NoMenuEditText) findView(R.id.mEditText_pwd);
        mTVagreement = (TextView) findView(R.id.mTextView_agreement);
        mTvRegisterBtn = (TextView) findView(R.id.register_btn_tv);
        registerButton = (RelativeLayout) findView(R.id.register_btn);
        title_bar = (TitleViewWithBack) findView(R.id.title_bar);

        tv_secret_policy = (TextView) findView(R.id.tv_secret_policy);
        iv_secret_policy = (ImageView) findView(R.id.iv_secret_policy);
        // Span offsets index this exact text: characters 7 to 16 are the first bracketed title
        // including both marks, and 18 to 29 the second, so editing the wording means recounting
        // the offsets.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我已阅读并同意《健康助手隐私协议》和《健康助手用户许可协议》");
        //第一个参数决定了文字的颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0dc3ce")), 7, 17, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        // The click span shares the colour span's range, so exactly the coloured title opens its
        // page.
        spannableStringBuilder.setSpan(new PrivacyPolicySpan(this), 7, 17, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0dc3ce")), 18, 30, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AgreementSpan(this), 18, 30, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_secret_policy.setText(spannableStringBuilder);
        // Without this movement method the click spans are drawn but taps on them are not
        // delivered.
        tv_secret_policy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void initData() {

        title_bar.setTitleText(R.string.register);
        title_bar.setRightBtnVisibility(View.GONE);
        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        mTVagreement.setOnClickListener(this);
        mTVagreement.setText(BrandConfig.agreementText);
        iv_secret_policy.setOnClickListener(this);
        setButtonClicked(mEditUsername, mEditCode, mEditPwd, mTvRegisterBtn, registerButton);
        // The empty checks keep values that are already set, so initData running again does not
        // replace the pair.
        if (TextUtils.isEmpty(timestamp)) {
            timestamp = System.currentTimeMillis() + "";
        }

        if (TextUtils.isEmpty(nonce)) {
            // A random int is turned into decimal text to serve as the nonce.
            nonce = Math.abs(new Random().nextInt()) + "";
        }

    }

    /**
     * 提交注册
     */
    public void submitRegister() {
        // The dialog shown here is hidden by RegisterCallback, and only when a non-null reply
        // arrives.
        showDialog();
        String pwd = mEditPwd.getText().toString().trim();
        String code = mEditCode.getText().toString().trim();
        String phone = mEditUsername.getText().toString().trim();

        registerCallback = new RegisterCallback();
        // The request is tagged DatabaseRequestType.Register, the tag onDestroy cancels.
        UserApi.editUserInfo(
                phone,
                code,
                pwd,
                registerCallback, DatabaseRequestType.Register
        );

    }

    /**
     * Handles the register reply: on success it builds the LoginModel and ends the activity;
     * otherwise it maps the error code to a toast.
     */
    private class RegisterCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData data) {
            // The guard is reopened before anything else, so any reply, success or error,
            // re-enables the register button.
            flagRegisterButton = true;
            if (data != null) {
                hideDialog();
                if (ApiSigner.checkResponse(RegisterActivity.this, data, false)) {
                    showToast(getResources().getString(R.string.register_ok));
                    LoginModel model = new LoginModel();
                    // The cast relies on a successful register reply carrying a RegisterEntity;
                    // its nested data supplies every LoginModel field copied below.
                    RegisterEntity entity = (RegisterEntity) data.getData();
                    model.setUserid(entity.getData().getId());
                    model.setUsername(entity.getData().getUsername());
                    model.setPhoto(entity.getData().getPhoto());
                    model.setNickname(entity.getData().getNickname());
                    model.setUserphone(entity.getData().getUserphone());
                    model.setToken(entity.getData().getToken());
                    // The ordered broadcast is sent only when BrandConfig.versionCode is "1".
                    if ("1".equals(BrandConfig.versionCode)) {
                        Intent intent = new Intent();
                        intent.setAction("com.caldenex.askxywy.MINE");
                        sendOrderedBroadcast(intent, null);
                    }

                    // The launching intent is reused as the result, carrying the model under the
                    // key "loginModel" with RESULT_OK, and then the activity closes.
                    Intent intent = getIntent();
                    intent.putExtra("loginModel", model);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (getResources().getString(R.string.repetition_code).equals(String.valueOf(data.getCode()))) {
                    showToast(getResources().getString(R.string.repetition_code_text));
                } else if (getResources().getString(R.string.fail_code).equals(String.valueOf(data.getCode()))) {
                    showToast(getResources().getString(R.string.fail_code_text));
                } else {
                    showToast(getResources().getString(R.string.no_network));
                }
            }

        }
    }

    /**
     * Sends the captcha id, the phone, the current username text, timestamp, nonce and
     * SignHelper's signature over that timestamp and nonce, tagged Code so onDestroy can cancel
     * it.
     */
    public void requestSmsCode(String phone) {
        sendCodeCallback = new SendCodeCallback();
        UserApi.sendSmsCode(CaptchaHelper.captchaId,
                phone,
                mEditUsername.getText().toString().trim(),
                timestamp,
                SignHelper.getInstance().sign(timestamp, nonce, ""),
                nonce, sendCodeCallback, DatabaseRequestType.Code, null);
    }

    /**
     * Starts this page with a plain startActivity, without asking for a result.
     */
    public static void launchRegisterPage(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
    }


    /**
     * Checks run in order: network first, then an empty phone, then PhoneValidator together with
     * an exact length of 11; for example a 10-digit number fails the second check and gets the
     * correct-phone toast.
     */
    public void checkPhoneAndGetCode(String phone) {

        if (NetworkHelper.isNetworkAvailable(RegisterActivity.this)) {
            if ("".equals(phone) || phone.length() == 0) {
                showToast(getResources().getString(R.string.input_phone));
                return;
            } else if (!PhoneValidator.isValidPhone(phone) || phone.length() != 11) {
                showToast(getResources().getString(R.string.input_right_phone));
                return;
            } else {
                // Only a phone that passes every check gets here; each tap creates a new
                // CaptchaHelper, whose CaptchaCallback holds this activity.
                CaptchaHelper captchaHelper = new CaptchaHelper();
                captchaHelper.startCaptcha(RegisterActivity.this, new CaptchaCallback(RegisterActivity.this));
            }
        } else {
            showToast(getResources().getString(R.string.no_net));
        }

    }


    /**
     * Handles the SMS code reply: a toast on success, and on a final failure it stops the
     * countdown and shows the mapped error.
     */
    private class SendCodeCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData data) {

            if (data != null) {
                if (ApiSigner.checkResponse(RegisterActivity.this, data, false)) {
                    showToast(getResources().getString(R.string.sms_send_ok));
                } else if (!data.isIntermediate()) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.reset();
                    }
                    Toast.makeText(RegisterActivity.this, getMsgForCode(String.valueOf(data.getCode())), Toast.LENGTH_LONG).show();
                }
            }

        }
    }
}
