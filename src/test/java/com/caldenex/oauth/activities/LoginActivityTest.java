/*
 * Robolectric tests drive the login screen through taps and typed text against a stub backend,
 * then check what was sent, what the session holds and which screen opens next. Each test
 * registers canned replies by host and path before the activity is built, because the screen may
 * call the server as soon as a button is tapped. Network work finishes off the main thread, so the
 * tests wait on a condition with await or awaitRequest rather than asserting at once.
 * AccountScreenTest supplies the backend, the session reset and helpers such as type, toast,
 * nextStarted and accountRequests.
 */
package com.caldenex.oauth.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.oauth.core.common.SignHelper;
import app.session.UserSession;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.model.LoginModel;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

public class LoginActivityTest extends AccountScreenTest {

    /**
     * A successful reply (code 10000) for user u7 with token tk7 and nickname Alice; both the
     * password and the code login endpoints are given this same body.
     */
    private static final String USER = "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"userid\":\"u7\",\"username\":\"alice\","
            + "\"nickname\":\"Alice\",\"photo\":\"\",\"userphone\":\"13800138000\",\"token\":\"tk7\","
            + "\"auth_phone_status\":\"1\",\"sex\":\"1\",\"age\":\"30\"}}";

    /**
     * Builds a fully set-up LoginActivity (create, start, resume). Every login ends with a
     * /user/checkMsg call, so its answer is registered here first; its data value check-7 is what
     * the tests later find in the session.
     */
    private LoginActivity open() {
        backend.answer(HOST, "/user/checkMsg", "{\"code\":10000,\"msg\":\"ok\",\"data\":\"check-7\"}");
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The screen finishes itself once a login has gone through, so isFinishing becoming true marks
     * the end of the asynchronous flow.
     */
    private void awaitLogin(final LoginActivity activity) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void passwordLoginAcceptedByServerLogsInItsUser() throws Exception {
        backend.answer(HOST, "/user/login", USER);
        LoginActivity activity = open();
        // Ticks the privacy-policy consent first; without it the login button only shows a toast,
        // as the next test shows.
        AppRun.tap(activity.findViewById(R.id.iv_secret_policy));
        type(activity.userInput.getEditText(), "alice");
        type(((com.caldenex.oauth.widget.InputWidget) activity.findViewById(R.id.password_inputWidget)).getEditText(), "secret12");
        // The button enables only once both the user name and the password fields hold text.
        assertTrue(activity.findViewById(R.id.login_btn).isEnabled());

        AppRun.tap(activity.findViewById(R.id.login_btn));
        awaitLogin(activity);

        StubBackend.Recorded login = backend.last("/user/login");
        assertEquals(HOST, login.host);
        assertEquals("alice", login.params.get("username"));
        assertEquals("secret12", login.params.get("password"));
        // The follow-up check request carries the uid from the login reply, so it can only happen
        // after that reply has been parsed.
        assertEquals("u7", backend.last("/user/checkMsg").params.get("uid"));
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("u7", UserSession.getInstance().getUserId());
        assertEquals("tk7", UserSession.getInstance().getToken());
        assertEquals("Alice", UserSession.getInstance().getLoginModel().getNickname());
        assertEquals("check-7", UserSession.getInstance().getCheckMessage());
        // a first login of this account goes on to the profile completion
        assertEquals(CompleteInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginIsRefusedWithoutConsentAndOnWrongPassword() throws Exception {
        // Any code other than 10000 fails the login; 10093 is the one the screen turns into the
        // wrong-password toast.
        backend.answer(HOST, "/user/login", "{\"code\":10093,\"msg\":\"wrong\"}");
        LoginActivity activity = open();
        type(activity.userInput.getEditText(), "alice");
        type(((com.caldenex.oauth.widget.InputWidget) activity.findViewById(R.id.password_inputWidget)).getEditText(), "bad");

        AppRun.tap(activity.findViewById(R.id.login_btn));
        // Without consent the tap stops at the consent toast, and accountRequests() staying empty
        // proves nothing reached the server.
        assertEquals("请先阅读并同意《安康通隐私政策》", toast());
        assertTrue(accountRequests().isEmpty());

        AppRun.tap(activity.findViewById(R.id.iv_secret_policy));
        AppRun.tap(activity.findViewById(R.id.login_btn));
        awaitRequest("/user/login");
        // The wrong-password toast arrives asynchronously after the reply, so it is polled for
        // rather than read right after the tap.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "用户名与密码错误，请重新输入".equals(toast());
            }
        });
        // A failed login leaves the session logged out and the screen open so the user can retry.
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dynamicCodeLoginSendsSignedCodeRequestAndLogsIn() throws Exception {
        backend.answer(HOST, "/user/sendCode", "{\"code\":10000,\"msg\":\"ok\"}");
        backend.answer(HOST, "/user/codeLogin", USER);
        final LoginActivity activity = open();
        // Switching to dynamic-code mode shows the code layout and hides the password layout; the
        // visibility checks confirm the toggle.
        AppRun.tap(activity.findViewById(R.id.dynamic_password_login));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dynamic_password_login_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.password_login_layout).getVisibility());

        View sendCode = activity.dynamicPasswordInput.getActionButton();
        // The send-code button validates the phone before any request: an empty field and a
        // five-digit number each give their own toast.
        AppRun.tap(sendCode);
        assertEquals("请输入手机号", toast());
        type(activity.dynamicUserInput.getEditText(), "12345");
        AppRun.tap(sendCode);
        assertEquals("请输入正确的手机号", toast());
        assertTrue(accountRequests().isEmpty());

        type(activity.dynamicUserInput.getEditText(), "13900139000");
        AppRun.tap(sendCode);
        awaitRequest("/user/sendCode");
        Map<String, String> sent = backend.last("/user/sendCode").params;
        assertEquals("13900139000", sent.get("phone"));
        assertEquals("dynamic_password", sent.get("type"));
        assertFalse(sent.get("validate").isEmpty());
        // The signature is recomputed from the request's own timestamp and nonce with an empty
        // third argument, so the test passes whatever values the screen chose.
        assertEquals(SignHelper.getInstance().sign(sent.get("timestamp"), sent.get("nonce"), ""), sent.get("enSign"));
        // Right after a code is sent the button is disabled, so the user cannot ask for another
        // code at once.
        assertFalse(sendCode.isEnabled());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "获取动态密码成功".equals(toast());
            }
        });

        type(activity.dynamicPasswordInput.getEditText(), "246810");
        // Consent is ticked only now; sending a code does not need it, but logging in does.
        AppRun.tap(activity.findViewById(R.id.iv_secret_policy));
        AppRun.tap(activity.findViewById(R.id.dynamic_login_btn));
        awaitLogin(activity);
        assertEquals("246810", backend.last("/user/codeLogin").params.get("code"));
        assertEquals("u7", UserSession.getInstance().getUserId());
    }

    @Test
    public void accountRegisteredFromTheLoginIsLoggedIn() throws Exception {
        LoginActivity activity = open();
        // The title's right button opens the register screen, and nextStarted() pops that intent
        // so its result can be fed back below.
        AppRun.tap(activity.findViewById(R.id.title_right_btn));
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());

        LoginModel model = new LoginModel();
        model.setUserid("u9");
        model.setToken("tk9");
        model.setUsername("13700137000");
        // Simulates the register screen returning RESULT_OK with a LoginModel extra. The session
        // takes user u9 synchronously (next line), profile completion starts with action register,
        // and the check request goes out afterwards with the new token tk9.
        shadowOf(activity).receiveResult(register, Activity.RESULT_OK, new Intent().putExtra("loginModel", model));
        assertEquals("u9", UserSession.getInstance().getUserId());
        Intent complete = nextStarted();
        assertEquals(CompleteInfoActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals("register", complete.getStringExtra("action"));
        awaitLogin(activity);
        assertEquals("tk9", backend.last("/user/checkMsg").params.get("token"));
        assertEquals("check-7", UserSession.getInstance().getCheckMessage());
        // Once the register result is handled, no screen other than profile completion has been
        // started.
        assertNull(nextStarted());
    }

    @Test
    public void thirdPartyButtonsReachTheSignInStandIns() throws Exception {
        // Each third-party sign-in below fails in the test environment; the test checks that each
        // failure shows the same retry toast and changes nothing else.
        LoginActivity activity = open();
        // no WeChat app: its button is hidden
        assertEquals(View.GONE, activity.findViewById(R.id.wechat_btn).getVisibility());
        AppRun.tap(activity.findViewById(R.id.iv_secret_policy));

        AppRun.tap(activity.findViewById(R.id.qq_btn));
        assertEquals("授权失败，请重新尝试", toast());
        AppRun.tap(activity.findViewById(R.id.weibo_btn));
        assertEquals("授权失败，请重新尝试", toast());
        // The last provider reports failure asynchronously with the same text, so earlier toasts
        // are cleared first; otherwise await could match the previous toast at once.
        ShadowToast.reset();
        AppRun.tap(activity.findViewById(R.id.aliplay_btn));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "授权失败，请重新尝试".equals(toast());
            }
        });
        // No account request, no login and no started screen: a failed third-party authorisation
        // leaves everything as it was.
        assertTrue(accountRequests().isEmpty());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(nextStarted());
    }
}
