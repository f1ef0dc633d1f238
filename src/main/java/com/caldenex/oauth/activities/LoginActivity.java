/*
 * Runs a login screen that offers password login, SMS dynamic-code login behind a captcha, and
 * third-party authorization through Weibo, QQ, WeChat and Alipay. It also takes back results from
 * the registration screen. Each path fills the shared loginModel and calls UserApi.checkMsg with
 * its uid, username and token. LoginResultListener then stores the session, shows a prompt chosen
 * by the navigator extra, optionally sets RESULT_OK, opens any follow-up page and finishes. Every
 * login button is blocked until the privacy checkbox is ticked. The request tags let onDestroy
 * cancel outstanding calls, and requestIdle ignores repeat taps on the dynamic-login button.
 */
package com.caldenex.oauth.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.web.AppLinkRouter;

import app.api.UserApi;
import app.common.CaptchaHelper;
import app.common.DialogHelper;
import app.oauth.core.common.CountDownHelper;
import app.common.LoginNavigator;
import app.oauth.core.common.PhoneValidator;
import app.common.PrefsHelper;
import app.oauth.core.common.SignHelper;
import app.pay.AppConfig;
import app.pay.ResultCallback;
import app.pay.alipay.AlipayManager;
import app.sdk.oauth.pay.tencent.TencentAuthListener;
import app.sdk.oauth.pay.wechat.AuthRequest;
import app.sdk.oauth.pay.weibo.WeiboAuthListener;
import app.session.MessageNotifier;
import app.session.SdkConfigurator;
import app.session.UserSession;
import app.session.callback.AccountCallbackDispatcher;

import com.google.gson.Gson;
import app.base.util.log.LogUtil;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.model.UserThird;
import com.caldenex.oauth.model.entity.LoginEntity;
import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiParams;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.InputWidget;
import com.caldenex.oauth.widget.title.TitleViewWithCloseBtn;

import java.util.Random;

/**
 * Acts as its own click listener for every button, as the ResultCallback that third-party
 * authorizers report to through onSuccess/onFailure, and as the InputWidget action handler whose
 * send-code action ends in onSendCodeRequested.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ResultCallback, InputWidget.InputWidgetActionHandler {

    /**
     * 标题栏
     */
    private TitleViewWithCloseBtn titleView;

    /**
     * 密码登录输入框
     */
    InputWidget userInput;
    private InputWidget passwordInput;

    /**
     * 动态密码登录输入框
     */
    InputWidget dynamicUserInput;
    /**
     * Its action handler is set to this activity in initData, so its send-code action reaches
     * onSendCodeRequested; its content is the code sent by loginWithVerifyCode.
     */
    InputWidget dynamicPasswordInput;
    /**
     * 登录按钮
     */
    private RelativeLayout loginBtn;
    private TextView loginBtnText;

    /**
     * 动态密码登录按钮
     */
    private RelativeLayout dynamicLoginBtn;
    private TextView dynamicLoginBtnText;

    private TextView forgetPasswordText;
    /**
     * 密码登录和动态密码登录
     */
    private LinearLayout passwordLoginLayout;
    private LinearLayout dynamicPasswordLoginLayout;

    private TextView passwordLoginText;
    private View passwordLoginView;
    private RelativeLayout passwordLoginTab;

    private TextView dynamicPasswordLoginText;
    private View dynamicPasswordLoginView;
    private RelativeLayout dynamicPasswordLoginTab;

    /**
     * 微博、QQ、微信、支付宝授权登录
     */
    private ImageView weiboBtn;
    private ImageView qqBtn;
    private ImageView wechatBtn;
    private ImageView alipayBtn;

    /**
     * 密码登录相关
     */
    private PasswordLoginListener passwordLoginListener;
    /**
     * 第三方登录相关
     */
    private ThirdPartyLoginListener thirdPartyLoginListener;

    /**
     * 腾讯登录相关
     */
    private Tencent tencentAuth;
    /**
     * Built in initData around tencentAuth with this activity as callback; the same instance is
     * passed to tencentAuth.login and Tencent.onActivityResultData, so the QQ result reaches
     * onSuccess/onFailure.
     */
    private IUiListener tencentListener;

    /**
     * 微信登录相关
     */
    public static String pendingWechatCode;
    /**
     * Created and registered with the WeChat app id in initData; initTitle hides the WeChat button
     * when it reports WeChat as not installed.
     */
    private IWXAPI wxApi;
    /**
     * Created lazily in onResume, and only once a WeChat code is waiting in pendingWechatCode.
     */
    private AuthRequest wechatLoginHelper;

    /**
     * 微博登录相关
     */
    private SsoHandler weiboSsoHandler;

    /**
     * Holds getIntent() from initData; its extras supply needResult, checkUsername, url and the
     * navigator value.
     */
    private Intent launchIntent;

    /**
     * 是否需要返回结果
     */
    private boolean needResult;

    /**
     * Read only when the launch extras contain "needResult"; a non-empty value is prefilled into
     * the password-login username box.
     */
    private String checkUsername;

    /**
     * Taken from the "navigator_activity_booking" extra; it decides whether back press shows a
     * prompt and which prompt or redirect follows a successful login.
     */
    String bookingNavigator;
    /**
     * Taken from the "url" extra; after success it is passed to LoginNavigator.showToast on the
     * booking-navigator and registration paths.
     */
    String redirectUrl;



    /**
     * 登录数据模型
     */
    private LoginModel loginModel = new LoginModel();
    // 获取验证码的倒计时
    CountDownHelper dynamicPasswordTimer;

    /**
     * Set to "Register" only by the registration branch of onActivityResult; LoginResultListener
     * then skips the phone-binding and complete-info checks, which that branch has already
     * handled.
     */
    private String loginSource = "";

    private CodeLoginListener codeLoginListener;

    private SendCodeListener sendCodeListener;

    /**
     * Shared final stage for every checkMsg call, whether the login came from password, code,
     * third party, registration or the 10086 result.
     */
    private LoginResultListener loginResultListener = new LoginResultListener();
    /**
     * Generated once in initData when empty and then reused for every send-code request, both as a
     * parameter and as input to SignHelper.sign.
     */
    private String requestTimestamp = "";
    /**
     * Absolute value of a random int, created once like requestTimestamp and sent together with it
     * on each send-code request.
     */
    private String requestNonce = "";

    /**
     * Each tag object names one kind of request so onDestroy can cancel it through
     * UserApi.cancelRequest; alipayAuth is sent with a null tag and code login with a string tag,
     * so onDestroy does not cancel those.
     */
    private Object passwordLoginRequestTag = new Object();
    private Object thirdPartyLoginRequestTag = new Object();
    private Object registerLoginRequestTag = new Object();
    private Object loginEntityRequestTag = new Object();
    private Object thirdPartyUserRequestTag = new Object();

    /**
     * Cleared when the dynamic-login button starts work and set back on phone validation failure,
     * when a captcha starts, and on every code-login response; while it is false, dynamic-login
     * taps do nothing.
     */
    private boolean requestIdle = true;

    /**
     * Starts false and flips on each tap of the checkbox; while false, the password, dynamic,
     * Weibo, QQ, WeChat and Alipay buttons show a toast and return.
     */
    private boolean secretPolicyChecked = false;
    private ImageView secretPolicyCheckBox;
    private TextView secretPolicyText;

    /**
     * Source value handed to CompleteInfoActivity by showCompleteInfoIfNeeded; the registration
     * path passes "register" instead.
     */
    private static final String SOURCE_COMPLETE = "login";

    /**
     * 检查用户资料是否完善，未完善则跳转至完善资料页
     */
    private void showCompleteInfoIfNeeded() {
        // 每个账号只检查一次
        String accountId = UserSession.getInstance().getUserId();
        // Flag key is the user id plus "_complete_info", defaulting to false; for user id "42" it
        // reads "42_complete_info".
        boolean showLoginGuide = (boolean) PrefsHelper.getPref(accountId + "_complete_info", false);
        if (!showLoginGuide) {
            // The flag is written before the stage is checked, so a later login of the same
            // account never reaches the stage check again, even when the stage was -1 this time.
            PrefsHelper.putPref(accountId + "_complete_info", true);
            int profileStage = UserSession.getInstance().getProfileStage();
            // A stage of -1 opens nothing; any other value is passed on to CompleteInfoActivity.
            if (profileStage != -1) {
                CompleteInfoActivity.start(this, SOURCE_COMPLETE, profileStage);
            }
        }
    }

    /**
     * Shown when password login returns 10143 or code login returns 31026; the choice is handled
     * by RegisterChoiceListener, which is given this activity.
     */
    private void showUnregisteredDialog() {
        DialogHelper.showCancelPublishTopicDialog(this, R.string.unregistered_title, R.string.unregistered_hint, "立即注册"
                , "稍后再说", true, new RegisterChoiceListener(this));
    }

    /**
     * Plain launch that stores only the navigator value; needResult stays false, so no RESULT_OK
     * is set after login.
     */
    public static void startActivity(Context context, String booking) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, LoginActivity.class);
        mIntent.putExtra("navigator_activity_booking", booking);
        context.startActivity(mIntent);
    }

    /**
     * Request code 1000 is the one onActivityResult checks to treat a RESULT_OK as a finished
     * registration.
     */
    final void openRegister() {
        AccountCallbackDispatcher.dispatchAccountEvent(this, "b_login_zc");
        Intent mIntent = new Intent();
        mIntent.setClass(this, RegisterActivity.class);
        startActivityForResult(mIntent, 1000);

    }

    /**
     * Must run before initData and initTitle, which both dereference these views; onCreate keeps
     * that order.
     */
    private void initViews() {
        titleView = (TitleViewWithCloseBtn) findView(R.id.title_view);
        loginBtn = (RelativeLayout) findView(R.id.login_btn);
        forgetPasswordText = (TextView) findView(R.id.login_forget_password);
        loginBtnText = (TextView) findView(R.id.login_btn_tv);
        passwordLoginLayout = (LinearLayout) findView(R.id.password_login_layout);
        dynamicPasswordLoginLayout = (LinearLayout) findView(R.id.dynamic_password_login_layout);
        passwordLoginText = (TextView) findView(R.id.password_login_tv);
        passwordLoginView = findView(R.id.password_login_view);
        passwordLoginTab = (RelativeLayout) findView(R.id.password_login);
        dynamicPasswordLoginText = (TextView) findView(R.id.dynamic_password_login_tv);
        dynamicPasswordLoginView = findView(R.id.dynamic_password_login_view);
        dynamicPasswordLoginTab = (RelativeLayout) findView(R.id.dynamic_password_login);
        userInput = (InputWidget) findView(R.id.user_inputWidget);
        passwordInput = (InputWidget) findView(R.id.password_inputWidget);
        dynamicUserInput = (InputWidget) findView(R.id.dynamic_user_inputWidget);
        dynamicPasswordInput = (InputWidget) findView(R.id.dynamic_password_inputWidget);
        dynamicLoginBtnText = (TextView) findView(R.id.dynamic_login_btn_tv);
        dynamicLoginBtn = (RelativeLayout) findView(R.id.dynamic_login_btn);
        qqBtn = (ImageView) findView(R.id.qq_btn);
        wechatBtn = (ImageView) findView(R.id.wechat_btn);
        alipayBtn = (ImageView) findView(R.id.aliplay_btn);
        weiboBtn = (ImageView) findView(R.id.weibo_btn);

        // 隐私政策
        secretPolicyCheckBox = (ImageView) findView(R.id.iv_secret_policy);
        // Only the privacy widgets get their listener here; the other buttons are wired in
        // initData.
        secretPolicyCheckBox.setOnClickListener(this);
        secretPolicyText = (TextView) findView(R.id.tv_secret_policy);
        secretPolicyText.setOnClickListener(this);
    }

    private void initData() {
        if (tencentAuth == null) {
            // Created once per activity; tencentListener below wraps this same instance.
            tencentAuth = Tencent.createInstance(BrandConfig.getQqAppId(), getApplicationContext());
        }
        tencentListener = new TencentAuthListener(this, tencentAuth, this);
        wxApi = WXAPIFactory.createWXAPI(SdkConfigurator.getAppContext(), AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        launchIntent = getIntent();
        // Extras are read only when "needResult" is present, as launchForResult and
        // launchWithCheckUsername set it; otherwise checkUsername and redirectUrl stay null.
        if (null != launchIntent && null != launchIntent.getExtras()) {
            if (launchIntent.getExtras().containsKey("needResult")) {
                needResult = launchIntent.getExtras().getBoolean("needResult");
                checkUsername = launchIntent.getExtras().getString("checkUsername");
                redirectUrl = launchIntent.getExtras().getString("url");
            }
        }
        // Read regardless of needResult; it is null when the launching intent did not put the
        // extra.
        bookingNavigator = launchIntent.getStringExtra("navigator_activity_booking");
        if (!TextUtils.isEmpty(checkUsername)) {
            userInput.setContent(checkUsername);
        }

        // 两个用户名输入框的焦点监听
        userInput.getEditText().setOnFocusChangeListener(new UserInputFocusListener(this));
        // Separate focus listeners for the password-tab and dynamic-tab username boxes, each given
        // this activity.
        dynamicUserInput.getEditText().setOnFocusChangeListener(new DynamicInputFocusListener(this));

        loginBtn.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        passwordLoginTab.setOnClickListener(this);
        dynamicPasswordLoginTab.setOnClickListener(this);
        dynamicLoginBtn.setOnClickListener(this);

        weiboBtn.setOnClickListener(this);
        qqBtn.setOnClickListener(this);
        wechatBtn.setOnClickListener(this);
        alipayBtn.setOnClickListener(this);

        // Routes the widget's send-code action to onSendCodeRequested, which validates the phone
        // and starts the captcha.
        dynamicPasswordInput.setInputWidgetActionHandler(this);

        weiboSsoHandler = new SsoHandler(this);
        setButtonClicked(userInput.getEditText(), passwordInput.getEditText(), null, loginBtnText, loginBtn);
        setButtonClicked(dynamicUserInput.getEditText(), dynamicPasswordInput.getEditText(), null, dynamicLoginBtnText, dynamicLoginBtn);
        // Kept when already set, so the timestamp and nonce stay fixed for the life of the
        // activity instance.
        if (TextUtils.isEmpty(requestTimestamp)) {
            requestTimestamp = "" + System.currentTimeMillis();
        }

        if (TextUtils.isEmpty(requestNonce)) {
            requestNonce = "" + Math.abs(new Random().nextInt());
        }
    }

    /**
     * Runs after initData because wxApi is created there; with wxApi still null the WeChat button
     * would not be hidden.
     */
    private void initTitle() {
        titleView.setTitleText(getString(R.string.login));
        titleView.setRightBtnText(getString(R.string.register_titlebar));
        titleView.setRightBtnVisibility(View.VISIBLE);
        titleView.setLeftImageVisibility(View.VISIBLE);
        // LoginTitleListener receives this activity and handles the title's close and register
        // actions.
        titleView.setTitleViewListener(new LoginTitleListener(this));

        if (wxApi != null && !wxApi.isWXAppInstalled()) {
            wechatBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Every result goes first to the Weibo SSO handler, then the two QQ request codes go to the
     * Tencent SDK, 1000 is handled as a registration result and 10086 as a serialized login
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if (weiboSsoHandler != null) {
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
        }
        // Registration returns the LoginModel in its result; a missing intent or model ends the
        // handling without a check request.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            loginSource = "Register";
            if (data == null) {
                return;
            }
            // Replaces the shared loginModel, which LoginResultListener later saves again.
            loginModel = (LoginModel) data.getSerializableExtra("loginModel");
            if (null != loginModel) {
                saveLoginModel(loginModel);
                String accountId = UserSession.getInstance().getUserId();
                boolean showLoginGuide = (boolean) PrefsHelper.getPref(accountId + "_complete_info", false);
                // The complete-info flag is set here with stage -1 and "register", so
                // showCompleteInfoIfNeeded later finds it set for this account and opens nothing.
                if (!showLoginGuide) {
                    PrefsHelper.putPref(accountId + "_complete_info", true);
                    CompleteInfoActivity.start(this, "register", -1);
                }
            } else {
                return;
            }
            // Same uid/username/token check as the other paths; loginSource "Register" makes
            // LoginResultListener skip its own follow-up page.
            ApiParams entityParams = new ApiParams();
            entityParams.with("uid", loginModel.getUserid())
                    .with("username", loginModel.getUsername())
                    .with("token", loginModel.getToken());
            AccountCallbackDispatcher.dispatchAccountMessage(loginModel.getUserid(), this);
            UserApi.checkMsg(entityParams, loginResultListener, registerLoginRequestTag);

        }

        // The result carries a JSON string under "loginstr", parsed by Gson into LoginEntity and
        // fed into the normal onLoginDataReceived flow.
        if(requestCode == 10086&&resultCode==RESULT_OK){
            String loginStr = data.getStringExtra("loginstr");
            Gson mGson = new Gson();
            LoginEntity loginEntity = mGson.fromJson(loginStr, LoginEntity.class);
            onLoginDataReceived(loginEntity.getData());
        }
    }

    /**
     * Finishes first; for the booking, card and finish navigator values nothing more happens, and
     * every other value, null included, shows prompt three.
     */
    @Override
    public void onBackPressed() {
        finish();
        if ("navigator_activity_booking".equals(bookingNavigator)
                || "navigator_activity_card".equals(bookingNavigator)
                || "navigator_activity_finish".equals(bookingNavigator)) {
            // 这些来源返回时无需再跳转
        } else {
            MessageNotifier.showPromptThree(LoginActivity.this);
        }

    }

    /**
     * Dispatches on view id; each login route first checks the privacy checkbox and then reports
     * an account event before starting its flow.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.login_btn) {
            if (!secretPolicyChecked) {
                Toast.makeText(this, "请先阅读并同意《安康通隐私政策》", Toast.LENGTH_SHORT).show();
                return;
            }
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_login_mmdl_an");
            doLogin(true);
        } else if (id == R.id.dynamic_login_btn) {
            // 动态登录
            if (!secretPolicyChecked) {
                Toast.makeText(this, "请先阅读并同意《安康通隐私政策》", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only this button is debounced; requestIdle is restored by handleLoginAction or
            // CodeLoginListener.
            if (requestIdle) {
                requestIdle = false;
                AccountCallbackDispatcher.dispatchAccountEvent(this, "b_login_dtmmdl_an");
                doLogin(false);
            }
        } else if (id == R.id.login_forget_password) {
            // 忘记密码
            LoginNavigator.openChangePassword(this, "找回密码");
        } else if (id == R.id.password_login) {
            // 密码登录
            switchLoginTab(true);
        } else if (id == R.id.dynamic_password_login) {
            // 动态登录
            switchLoginTab(false);
        } else if (id == R.id.weibo_btn) {
            if (!secretPolicyChecked) {
                Toast.makeText(this, "请先阅读并同意《安康通隐私政策》", Toast.LENGTH_SHORT).show();
                return;
            }
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_login_qtdlfs_wb");
            if (weiboSsoHandler != null) {
                weiboSsoHandler.authorize(new WeiboAuthListener(this, this));
            }
        } else if (id == R.id.qq_btn) {
            if (!secretPolicyChecked) {
                Toast.makeText(this, "请先阅读并同意《安康通隐私政策》", Toast.LENGTH_SHORT).show();
                return;
            }
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_login_qtdlfs_qq");
            if (tencentAuth != null) {
                tencentAuth.login(this, "all", tencentListener);
            }
        } else if (id == R.id.wechat_btn) {
            if (!secretPolicyChecked) {
                Toast.makeText(this, "请先阅读并同意《安康通隐私政策》", Toast.LENGTH_SHORT).show();
                return;
            }
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_login_qtdlfs_wx");
            // Asks the WeChat app for a user-info authorization; onResume later handles a code
            // waiting in pendingWechatCode.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            if (wxApi != null) {
                LogUtil.log("LoginActivity", "sendReq " + wxApi.sendReq(req));
            }
        } else if (id == R.id.aliplay_btn) {
            if (!secretPolicyChecked) {
                Toast.makeText(this, "请先阅读并同意《安康通隐私政策》", Toast.LENGTH_SHORT).show();
                return;
            }
            AccountCallbackDispatcher.dispatchAccountEvent(this, "b_login_qtdlfs_zfb");
            // The auth result comes back through this activity's onSuccess with flag "alipay" or
            // through onFailure.
            AlipayManager pay = new AlipayManager(this, this);
            pay.requestAuthInfo();
        } else if (id == R.id.iv_secret_policy) {
            // Toggles the flag and swaps the checkbox drawable to match.
            secretPolicyChecked = !secretPolicyChecked;
            secretPolicyCheckBox.setImageResource(
                    (secretPolicyChecked ? R.drawable.secret_policy_checked : R.drawable.secret_policy_unchecked));
        } else if (id == R.id.tv_secret_policy) {
            AppLinkRouter.openWebUrl(this, "http://app.example/declaration/ios_privacy_policy.html");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_login);

        initViews();
        initData();
        initTitle();
    }

    @Override
    protected void onDestroy() {
        // Cancels each tagged request so no listener runs against a destroyed activity.
        UserApi.cancelRequest(passwordLoginRequestTag);
        UserApi.cancelRequest(thirdPartyLoginRequestTag);
        UserApi.cancelRequest(registerLoginRequestTag);
        UserApi.cancelRequest(loginEntityRequestTag);
        UserApi.cancelRequest(thirdPartyUserRequestTag);

        // Resets the shared static BrandConfig.versionCode to "0" whenever this screen is
        // destroyed.
        BrandConfig.versionCode = "0";
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty pending WeChat code is exchanged here; onSuccess and onFailure with flag
        // "wechat" clear it, so a later resume does not send it again.
        if (!TextUtils.isEmpty(pendingWechatCode)) {
            if (wechatLoginHelper == null) {
                wechatLoginHelper = new AuthRequest(this);
            }
            // Shows the loading dialog only if it is not already up.
            if (!loadingDialog.isShowing()) {
                showLoading();
            }
            wechatLoginHelper.handleCode(pendingWechatCode);
        }
    }

    @Override
    public void onSendCodeRequested() {
        // Type 0 means send code: validate the phone, then start the captcha.
        handleLoginAction(dynamicUserInput.getContent(), 0);
    }

    @Override
    public void setStatistical() {
        // Statistics page name reported through BaseActivity.
        statistical = "p_login_dlym";
    }

    /**
     * 取消加载框
     */
    public void dismissLoading() {
        // Cancels and then dismisses the dialog, each guarded against a null dialog.
        if (null != loadingDialog) {
            loadingDialog.cancel();
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 使用密码登录
     */
    public void loginWithPassword() {
        // No privacy or idle check here; callers such as doLogin do that first.
        showLoading();
        if (null == passwordLoginListener) {
            passwordLoginListener = new PasswordLoginListener();
        }
        // PasswordLoginListener is created once and reused, and the passwordLoginRequestTag lets
        // onDestroy cancel this call.
        UserApi.login(userInput.getContent(), passwordInput.getContent(), passwordLoginListener, passwordLoginRequestTag);
    }

    /**
     * Highlights the chosen tab's label and underline, shows its form and hides the other, so only
     * one form is visible at a time.
     */
    private void switchLoginTab(boolean isPasswordLogin) {
        if (isPasswordLogin) {
            passwordLoginText.setTextColor(getResources().getColor(R.color.app_color));
            passwordLoginView.setVisibility(View.VISIBLE);
            dynamicPasswordLoginText.setTextColor(getResources().getColor(R.color.public_textview_color03));
            dynamicPasswordLoginView.setVisibility(View.GONE);

            passwordLoginLayout.setVisibility(View.VISIBLE);
            dynamicPasswordLoginLayout.setVisibility(View.GONE);

        } else {
            passwordLoginText.setTextColor(getResources().getColor(R.color.public_textview_color03));
            passwordLoginView.setVisibility(View.GONE);
            dynamicPasswordLoginText.setTextColor(getResources().getColor(R.color.app_color));
            dynamicPasswordLoginView.setVisibility(View.VISIBLE);

            passwordLoginLayout.setVisibility(View.GONE);
            dynamicPasswordLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    public void saveLoginModel(Object obj) {
        // Casts without a check; any object that is not a LoginModel throws ClassCastException.
        LoginModel model = (LoginModel) obj;
        UserSession.getInstance().setLogin(model, true);
    }

    /**
     * true runs password login; false runs code login through handleLoginAction with type 1.
     */
    public void doLogin(final boolean isPassword) {
        if (isPassword) {
            loginWithPassword();
        } else {
            handleLoginAction(dynamicUserInput.getContent(), 1);
        }
    }

    public void showLoading() {
        // Uses BaseActivity's dialog, which the rest of the class reaches through loadingDialog.
        showDialog();
    }

    /**
     * 以单顶模式启动登录页
     *
     * @param context 上下文对象
     */
    public static void startLoginClearTask(Context context) {
        // FLAG_ACTIVITY_SINGLE_TOP makes an instance already at the top receive this intent
        // instead of a new one being created.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Sends the SMS code with the captcha challenge; the signature covers the fixed timestamp, the
     * nonce and an empty session string.
     */
    final void sendDynamicPassword(final String phone, String challenge) {
        // 获取动态密码
        if (null == sendCodeListener) {
            sendCodeListener = new SendCodeListener();
        }
        String sessionData = "";
        UserApi.sendSmsCode(CaptchaHelper.captchaId, challenge, phone, requestTimestamp, SignHelper.getInstance().sign(requestTimestamp, requestNonce, sessionData), requestNonce, sendCodeListener, DatabaseRequestType.Code, "dynamic_password");
    }

    public static void launchForResult(Activity activity, int requestCode) {
        // Sets needResult, so a successful login sets RESULT_OK, and uses the booking navigator
        // value, so back press shows no prompt.
        Intent mIntent = new Intent();
        mIntent.putExtra("needResult", true);
        mIntent.setClass(activity, LoginActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra("navigator_activity_booking", "navigator_activity_booking");
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * 启动登录页并等待返回结果
     *
     * @param context     发起的Activity
     * @param requestCode 请求码
     * @param booking     来源
     */
    public static void launchForResultWithBooking(Activity context, int requestCode, String booking) {
        // Does not set needResult, so this activity never sets RESULT_OK and the caller gets the
        // default result.
        Intent mIntent = new Intent();
        mIntent.setClass(context, LoginActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra("navigator_activity_booking", booking);
        context.startActivityForResult(mIntent, requestCode);
    }

    public static void launchWithCheckUsername(Activity activity, String checkUsername, String redirectUrl) {
        // Sets needResult and prefills the username, but starts with startActivity, so no result
        // returns to the caller.
        Intent mIntent = new Intent();
        mIntent.putExtra("needResult", true);
        mIntent.putExtra("checkUsername", checkUsername);
        mIntent.putExtra("url", redirectUrl);
        mIntent.setClass(activity, LoginActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra("navigator_activity_booking", "navigator_activity_booking");
        activity.startActivity(mIntent);
    }

    private void onLoginDataReceived(LoginEntity.DataEntity entity) {
        // Copies the server data into the shared loginModel before its uid, username and token are
        // read for the check request.
        loginModel.SetDataMode(entity);
        ApiParams entityParams = new ApiParams();
        entityParams.with("uid", loginModel.getUserid())
                .with("username", loginModel.getUsername())
                .with("token", loginModel.getToken());
        AccountCallbackDispatcher.dispatchAccountMessage(loginModel.getUserid(), this);
        UserApi.checkMsg(entityParams, loginResultListener, loginEntityRequestTag);
    }

    /**
     * Type 0 sends a code and type 1 logs in with one; the phone is validated first, and each
     * failed check restores requestIdle.
     */
    public void handleLoginAction(String phone, int type) {
        if (TextUtils.isEmpty(phone)) {
            requestIdle = true;
            showToast(R.string.toast_input_phone);
            return;
        } else if (!PhoneValidator.isValidPhone(phone)) {
            requestIdle = true;
            showToast(R.string.toast_right_phone);
            return;
        }
        if (type == 0) {
            // The captcha path does not keep the button locked, so requestIdle is restored before
            // the captcha starts.
            requestIdle = true;
            new CaptchaHelper().startCaptcha(this, new CaptchaCallback(this, phone));
        } else if (type == 1) {
            // Reads the code from the dynamic password box at this point; an empty code is not
            // checked here.
            loginWithVerifyCode(phone, dynamicPasswordInput.getContent());
        }
    }

    /**
     * 动态密码登录
     *
     * @param phone 手机号
     * @param code  动态密码
     */
    private void loginWithVerifyCode(String phone, String code) {
        // Listener is created once and reused; the string tag is not one of the tags onDestroy
        // cancels.
        if (null == codeLoginListener) {
            codeLoginListener = new CodeLoginListener();
        }
        showLoading();
        UserApi.userCodeLogin(phone, code, codeLoginListener, "USER_CODE_LOGIN");
    }


    /**
     * Reports the send-code result; on failure it stops and resets the countdown, if one has been
     * set, so a new code can be requested.
     */
    public class SendCodeListener implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {
            if (null != baseData) {
                if (ApiSigner.checkResponse(LoginActivity.this, baseData, false)) {
                    showToast("获取动态密码成功");
                } else {
                    if (dynamicPasswordTimer != null) {
                        dynamicPasswordTimer.cancel();
                        dynamicPasswordTimer.reset();
                    }
                    int code = baseData.getCode();
                    // 31004 shows the too-many dialog, 32005 a captcha error toast, 30000 an IP
                    // limit toast, and any other failure a general toast.
                    if (code == 31004) {
                        // 验证码发送使用已超上限
                        DialogHelper.showOnlySureDialog(LoginActivity.this,
                                R.string.dynamic_password_too_much_title,
                                R.string.dynamic_password_hint, "好的", true,
                                new DynamicPasswordConfirmListener(this));
                    } else if (code == 32005) {
                        showToast("图形验证码输入错误");
                    } else if (code == 30000) {
                        showToast("该IP当天发送超过最大数量");
                    } else {
                        showToast("获取动态密码失败");
                    }
                }
            }
        }

    }

    @Override
    public void onSuccess(String flag, Object object) {
        // Shared entry for QQ, Weibo, WeChat and Alipay; the listener is created once and the
        // loading dialog is shown if not already up.
        if (null == thirdPartyLoginListener) {
            thirdPartyLoginListener = new ThirdPartyLoginListener();
        }
        if (!loadingDialog.isShowing()) {
            showLoading();
        }
        // Alipay hands back a String of auth info sent to alipayAuth; the other flags hand back
        // ApiParams sent to thirdPartyLogin.
        if ("alipay".equals(flag)) {
            UserApi.alipayAuth((String) object, thirdPartyLoginListener, null);
        } else {
            if (flag.equals("wechat")) {
                LoginActivity.pendingWechatCode = "";
            }
            UserApi.thirdPartyLogin((ApiParams) object, thirdPartyLoginListener, thirdPartyLoginRequestTag);
        }
    }

    @Override
    public void onFailure(String flag) {
        // Hides loading, clears a pending WeChat code and shows a toast that depends on the flag.
        if (loadingDialog.isShowing()) {
            dismissLoading();
        }
        if (flag.equals("wechat")) {
            LoginActivity.pendingWechatCode = "";
            showToast("请求数据失败");
        } else {
            showToast("授权失败，请重新尝试");
        }
    }


    /**
     * The third-party response data is a JSON string parsed by Gson into UserThird; only
     * CODE_SUCCESS continues into the check request.
     */
    class ThirdPartyLoginListener implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {
            if (null != baseData) {
                if (ApiSigner.checkResponse(LoginActivity.this, baseData, false)) {
                    if (baseData.getCode() == ApiSigner.CODE_SUCCESS) {
                        Gson mGson = new Gson();
                        UserThird userThird = mGson.fromJson((String) baseData.getData(), UserThird.class);
                        loginModel.SetDataMode(userThird.getData());
                        ApiParams entityParams = new ApiParams();
                        entityParams.with("uid", loginModel.getUserid())
                                .with("username", loginModel.getUsername())
                                .with("token", loginModel.getToken());
                        AccountCallbackDispatcher.dispatchAccountMessage(loginModel.getUserid(), LoginActivity.this);
                        UserApi.checkMsg(entityParams, loginResultListener, thirdPartyUserRequestTag);
                    }
                } else {
                    dismissLoading();
                    // The exact message "network error" is replaced by a network-settings hint;
                    // any other server message is shown as is.
                    if ("network error".equals(baseData.getMsg())) {
                        showToast("登录失败，请您检查网络设置，再次登录");
                    } else {
                        showToast(baseData.getMsg());
                    }
                }
            }
        }

    }

    /**
     * Unlike the third-party path, this response data is already a LoginEntity object, so no JSON
     * parsing is done.
     */
    private class PasswordLoginListener implements ResponseCallback {


        @Override
        public void onResponse(BaseData baseData) {
            // Restored before any checks, so it holds even for a null response.
            requestIdle = true;
            if (null != baseData) {
                if (ApiSigner.checkResponse(SdkConfigurator.getAppContext(), baseData, false)) {
                    LoginEntity loginEntity = (LoginEntity) baseData.getData();
                    onLoginDataReceived(loginEntity.getData());
                } else {
                    dismissLoading();
                    int code = baseData.getCode();
                    // 10143 offers registration, 10093 shows a wrong-credentials toast, and any
                    // other failure shows the server message.
                    if (code == 10143) {
                        showUnregisteredDialog();
                    } else if (code == 10093) {
                        showToast("用户名与密码错误，请重新输入");
                    } else {
                        showToast(baseData.getMsg());
                    }
                }
            }
        }

    }

    /**
     * Same flow as password login, with its own codes: 31026 offers registration and 50000 shows
     * the dynamic-login failure text.
     */
    private class CodeLoginListener implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {
            if (baseData != null) {
                if (ApiSigner.checkResponse(LoginActivity.this, baseData, false)) {
                    LoginEntity loginEntity = (LoginEntity) baseData.getData();
                    onLoginDataReceived(loginEntity.getData());
                } else {
                    dismissLoading();
                    int code = baseData.getCode();
                    if (code == 31026) {
                        showUnregisteredDialog();
                    } else if (code == 50000) {
                        showToast(R.string.request_fail_dynamic_password_login);
                    } else {
                        showToast(R.string.request_fail_default);
                    }
                }
                // requestIdle is restored on both the null and non-null branches, so the dynamic
                // button works again after any response.
                requestIdle = true;
            } else {
                requestIdle = true;
            }
        }

    }

    /**
     * Final step of every login: on success it saves the session, routes by navigator value, sets
     * the result if asked, opens a follow-up page and finishes.
     */
    private class LoginResultListener implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {
            if (null != baseData) {
                try {
                    if (ApiSigner.checkResponse(LoginActivity.this, baseData, false)) {
                        // Saves the shared loginModel filled by whichever path ran, marking the
                        // session logged in.
                        saveLoginModel(loginModel);
                        // The check message is nested as an inner BaseData; its data string is
                        // stored on the session when present.
                        BaseData bdData = (BaseData) baseData.getData();
                        if (null != bdData) {
                            UserSession.getInstance().setCheckMessage(bdData.getData().toString());
                        }
                        dismissLoading();

                        // Booking shows redirectUrl if set, drug-admin prompt one, TOKEN and any
                        // unlisted value prompt three, card prompt two, and finish nothing.
                        if ("navigator_activity_booking".equals(bookingNavigator)) {
                            if (!TextUtils.isEmpty(redirectUrl)) {
                                LoginNavigator.showToast(LoginActivity.this, redirectUrl);
                            }
                        } else if ("navigator_activity_drug_admin".equals(bookingNavigator)) {

                            MessageNotifier.showPromptOne(LoginActivity.this);
                        } else if ("TOKEN".equals(bookingNavigator)) {
                            MessageNotifier.showPromptThree(LoginActivity.this);

                        } else if ("navigator_activity_card".equals(bookingNavigator)) {
                            MessageNotifier.showPromptTwo(LoginActivity.this);
                        } else if ("navigator_activity_finish".equals(bookingNavigator)) {

                        } else {
                            MessageNotifier.showPromptThree(LoginActivity.this);
                        }
                        // Set only when launched with needResult, so callers using
                        // startActivityForResult see RESULT_OK.
                        if (needResult) {
                            LoginActivity.this.setResult(RESULT_OK, new Intent());
                        }
                        if (needResult) {
                            LoginActivity.this.setResult(RESULT_OK, new Intent());
                        }

                        // A register login: onActivityResult has already opened the complete-info page.
                        if ("Register".equals(loginSource)) {
                            if (!TextUtils.isEmpty(redirectUrl)) {
                                LoginNavigator.showToast(LoginActivity.this, redirectUrl);
                            }
                        } else {
                            // 如果用户未验证手机号,跳转至绑定手机号页面
                            if (UserSession.getInstance().isPhoneUnverified()) {
                                BindingPhoneActivity.startActivity(LoginActivity.this, "binding");
                            } else {
                                showCompleteInfoIfNeeded();
                            }
                        }
                        // Finishes on every successful path, after any follow-up page has been
                        // started.
                        finish();
                    } else {
                        dismissLoading();
                        // Intermediate responses end silently; others show the network hint or the
                        // server message.
                        if (!baseData.isIntermediate()) {
                            if ("network error".equals(baseData.getMsg())) {
                                showToast("登录失败，请您检查网络设置，再次登录");
                            } else {
                                showToast(baseData.getMsg());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this handling is printed and otherwise ignored.
                    e.printStackTrace();
                }
            }
        }

    }
}
