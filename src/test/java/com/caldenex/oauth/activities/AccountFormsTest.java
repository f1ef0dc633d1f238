/*
 * Drives the register, set-password, change-password and phone-binding screens through taps and
 * typed text, with AccountScreenTest's StubBackend answering calls to HOST. Each test queues
 * canned answers, then checks that bad input shows a specific toast and sends nothing to the
 * account server. It then enters valid input and waits with await until the request is recorded or
 * the activity finishes. Finally it checks the parameters the backend received and the result
 * intent or UserSession state. logIn seeds the session for screens that need a logged-in user.
 */
package com.caldenex.oauth.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.session.UserSession;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.widget.InputWidget;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Register, set password, change password and phone binding: each on typed input and on a mistake
 * that its code checks for.
 */
public class AccountFormsTest extends AccountScreenTest {

    /**
     * Fills the phone, code and password fields by id; the register and change-password screens
     * share these ids.
     */
    private static void fill(Activity activity, String phone, String code, String password) {
        type((EditText) activity.findViewById(R.id.mEditText_username), phone);
        type((EditText) activity.findViewById(R.id.mEditText_code), code);
        type((EditText) activity.findViewById(R.id.mEditText_pwd), password);
    }

    /**
     * Condition for await that holds once the activity has begun finishing.
     */
    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    @Test
    public void registerChecksPhoneAndPasswordThenReturnsTheNewAccount() throws Exception {
        // Answers are queued before the screen is built, so any request it sends is already
        // covered.
        backend.answer(HOST, "/user/sendCode", "{\"code\":10000,\"msg\":\"ok\"}");
        backend.answer(HOST, "/user/register", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"u9\","
                + "\"username\":\"13700137000\",\"userphone\":\"13700137000\",\"token\":\"tk9\"}}");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        AppRun.tap(activity.findViewById(R.id.iv_secret_policy));

        // A seven-digit number is rejected before any code request.
        type((EditText) activity.findViewById(R.id.mEditText_username), "1370013");
        AppRun.tap(activity.getCodeButton);
        assertEquals("请输入正确的手机号", toast());
        // A valid phone and code with a two-character password fail the 6-16 character rule.
        fill(activity, "13700137000", "5566", "12");
        AppRun.tap(activity.findViewById(R.id.register_btn));
        assertEquals("密码须为6-16位字母、数字或符号", toast());
        // Both rejections sent nothing to the account host.
        assertTrue(accountRequests().isEmpty());

        AppRun.tap(activity.getCodeButton);
        awaitRequest("/user/sendCode");
        // The code request carries the typed phone.
        assertEquals("13700137000", backend.last("/user/sendCode").params.get("phone"));
        type((EditText) activity.findViewById(R.id.mEditText_pwd), "abc12345");
        AppRun.tap(activity.findViewById(R.id.register_btn));
        await(finishing(activity));

        // Register sends the code typed before the failed attempt, so the field keeps its value
        // across it.
        assertEquals("5566", backend.last("/user/register").params.get("code"));
        // Success finishes with RESULT_OK and a LoginModel built from the answer's data.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LoginModel model = (LoginModel) shadowOf(activity).getResultIntent().getSerializableExtra("loginModel");
        assertEquals("u9", model.getUserid());
        assertEquals("tk9", model.getToken());
    }

    @Test
    public void registerAgreementLinkOpensTheAgreementPage() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        TextView consent = activity.findViewById(R.id.tv_secret_policy);
        ((Spanned) consent.getText()).getSpans(0, consent.length(), AgreementSpan.class)[0].onClick(consent);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The agreement page opens in WebActivity with this URL as its extra.
        assertEquals("http://3g.hospital.example/index.php?r=order/disclaimer",
                page.getStringExtra(WebActivity.INTENT_KEY_ACTIVITY_URL));
    }

    @Test
    public void setPasswordShowsTheErrorUnlessBothEntriesAreTheSameValidPassword() {
        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        InputWidget first = activity.findViewById(R.id.password1);
        InputWidget second = activity.findViewById(R.id.password2);
        View error = activity.findViewById(R.id.tv_pwd_error);

        // Two identical eight-character entries keep the error hidden.
        first.setContent("abc12345");
        second.setContent("abc12345");
        AppRun.tap(activity.findViewById(R.id.btn_set_pwd));
        assertEquals(View.GONE, error.getVisibility());

        // Entries that differ by one character show it.
        second.setContent("abc1234");
        AppRun.tap(activity.findViewById(R.id.btn_set_pwd));
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void changePasswordChecksInputAndKeepsTheNewToken() throws Exception {
        // The session's bound phone is 13600136000, which the code button compares against.
        logIn("u3", "13600136000");
        backend.answer(HOST, "/user/sendCode", "{\"code\":10000,\"msg\":\"ok\"}");
        backend.answer(HOST, "/user/resetPassword", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"token\":\"tk-new\"}}");
        Intent intent = new Intent().putExtra("title", "修改密码");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();

        // An empty phone gives the first toast; a phone other than the bound one gives the second.
        AppRun.tap(activity.getCodeButton);
        assertEquals("请输入手机号", toast());
        type((EditText) activity.findViewById(R.id.mEditText_username), "13500135000");
        AppRun.tap(activity.getCodeButton);
        assertEquals("请填写绑定该账户的手机号", toast());
        // The right phone and a code, but a three-character password, is rejected locally.
        fill(activity, "13600136000", "7788", "123");
        AppRun.tap(activity.findViewById(R.id.register_btn));
        assertEquals("密码须为6-16位字母、数字或符号", toast());
        assertTrue(accountRequests().isEmpty());

        AppRun.tap(activity.getCodeButton);
        awaitRequest("/user/sendCode");
        type((EditText) activity.findViewById(R.id.mEditText_pwd), "newpass88");
        AppRun.tap(activity.findViewById(R.id.register_btn));
        await(finishing(activity));

        assertEquals("newpass88", backend.last("/user/resetPassword").params.get("password"));
        // The session token is replaced by the one in the answer.
        assertEquals("tk-new", UserSession.getInstance().getToken());
    }

    @Test
    public void bindingPhoneBindsTheTypedPhoneToTheSession() throws Exception {
        // A user with an empty phone; "binding" as action_name shows the binding layout.
        logIn("u4", "");
        backend.answer(HOST, "/user/sendCode", "{\"code\":10000,\"msg\":\"ok\"}");
        backend.answer(HOST, "/user/bindPhone", OK);
        Intent intent = new Intent().putExtra("action_name", "binding");
        BindingPhoneActivity activity = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_binding).getVisibility());

        // A ten-digit number starting with 2 is rejected without any request.
        type((EditText) activity.findViewById(R.id.bindinng_username_et), "2345678901");
        AppRun.tap(activity.codeButton);
        assertEquals("请输入正确的手机号", toast());
        assertTrue(accountRequests().isEmpty());

        type((EditText) activity.findViewById(R.id.bindinng_username_et), "13300133000");
        AppRun.tap(activity.codeButton);
        awaitRequest("/user/sendCode");
        type((EditText) activity.findViewById(R.id.bindinng_code_et), "4321");
        AppRun.tap(activity.findViewById(R.id.bindinng_btn));
        await(finishing(activity));

        assertEquals("4321", backend.last("/user/bindPhone").params.get("code"));
        // The bind request carries the typed code and the session's user id.
        assertEquals("u4", backend.last("/user/bindPhone").params.get("userid"));
        assertEquals("13300133000", UserSession.getInstance().getUserPhone());
        // After success, the session holds the new phone with auth status "1".
        assertEquals("1", UserSession.getInstance().getLoginModel().getAuth_phone_status());
    }

    @Test
    public void changingTheBindingAsksForThePasswordAndEndsOnTheSuccessScreen() throws Exception {
        logIn("u5", "13200132000");
        // The first password check answers 10187, which shows "密码输入错误" and keeps the binding
        // layout hidden.
        backend.answer(HOST, "/user/checkPassword", "{\"code\":10187,\"msg\":\"wrong\"}");
        // A masked phone as action_name is shown as the current binding.
        Intent intent = new Intent().putExtra("action_name", "132****2000");
        final BindingPhoneActivity activity = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
        assertEquals("132****2000", ((TextView) activity.findViewById(R.id.current_bind_mobile)).getText().toString());

        AppRun.tap(activity.findViewById(R.id.btn_change_bind));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the dialog with an empty password gives a toast and sends nothing.
        AppRun.tap(dialog.findViewById(R.id.ok));
        assertEquals("请输入登录密码", toast());
        type((EditText) dialog.findViewById(R.id.et_input), "bad");
        AppRun.tap(dialog.findViewById(R.id.ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "密码输入错误".equals(toast());
            }
        });
        assertEquals(View.GONE, activity.findViewById(R.id.layout_binding).getVisibility());

        // With OK answers, the typed password is checked and the binding layout appears.
        backend.answer(HOST, "/user/checkPassword", OK);
        backend.answer(HOST, "/user/bindPhone", OK);
        AppRun.tap(activity.findViewById(R.id.btn_change_bind));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        type((EditText) dialog.findViewById(R.id.et_input), "right-one");
        AppRun.tap(dialog.findViewById(R.id.ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.layout_binding).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("right-one", backend.last("/user/checkPassword").params.get("password"));

        type((EditText) activity.findViewById(R.id.bindinng_username_et), "13100131000");
        type((EditText) activity.findViewById(R.id.bindinng_code_et), "9999");
        // Binding the new number finishes the screen and starts the success screen with that
        // number in "current_binding".
        AppRun.tap(activity.findViewById(R.id.bindinng_btn));
        await(finishing(activity));
        Intent success = nextStarted();
        assertEquals(ChangeBindingSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("13100131000", success.getStringExtra("current_binding"));

        ChangeBindingSuccessActivity done = Robolectric.buildActivity(ChangeBindingSuccessActivity.class, success).setup().get();
        assertEquals("您当前绑定手机号码为：13100131000",
                ((TextView) done.findViewById(R.id.current_mobile)).getText().toString());
        // Completing starts LoginActivity while the session still holds a phone.
        AppRun.tap(done.findViewById(R.id.btn_change_complete));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(UserSession.getInstance().getUserPhone().isEmpty());
    }
}
