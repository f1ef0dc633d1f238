/*
 * Exercises the settings screen for a logged-in user: the masked phone and the fetched service
 * number, logout through a confirm dialog to the login screen, the cancel-account flow through to
 * its server call and success page, and the target of every other row. Each test sets the login on
 * UserSession, registers any backend answers with answer(host, path, body), builds SettingActivity
 * with Robolectric and settles the backend before reading texts. Requests the screen sent are read
 * back with last(path), and the After method clears the login so one test's user does not reach
 * the next.
 */
package com.caldenex.askxywy.domain.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.activities.BindingPhoneActivity;
import com.caldenex.oauth.activities.ChangePasswordActivity;
import com.caldenex.oauth.activities.LoginActivity;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @After
    public void logOut() {
        UserSession.getInstance().setLogin(null, false);
    }

    @Test
    public void settingsShowTheMaskedPhoneAndServiceNumberAndLogoutGoesToTheLogin() throws Exception {
        // The service phone endpoint answers 4001234567, which must appear on screen unchanged.
        StubBackend backend = AppRun.exampleBackend().answer("account.healthsite.example", "/app/servicePhone",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"phone\":\"4001234567\"}}");
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        // 13800138000 must appear as 138****8000: the first three and last four digits kept, the
        // middle four starred.
        login.setUserphone("13800138000");
        UserSession.getInstance().setLogin(login, false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("138****8000") && texts.contains("4001234567"));

        AppRun.tap(activity.findViewById(R.id.logout_layout));
        // call_number_confirm is the confirm button of the dialog that logout opens.
        AppRun.tap(AppRun.dialog().findViewById(R.id.call_number_confirm));
        // Logout both starts LoginActivity and finishes the settings screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheAccountSendsTheUserAndOpensTheSuccessPage() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer("api.wws.healthsite.example", "/user/userCancel/index", "{\"code\":10000,\"msg\":\"ok\"}");
        LoginModel login = new LoginModel();
        login.setUserid("1002");
        // User 1002 with token t2; both must reach the server as the user_id and token params.
        login.setToken("t2");
        UserSession.getInstance().setLogin(login, false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRun.settle(backend);
        AppRun.tap(settings.findViewById(R.id.cancel_account_layout));
        // From here the flow matches CancelAccountActivityTest: agree, confirm, then R.id.ok in
        // the dialog goes ahead with cancelling.
        Activity cancel = AppRun.follow();
        AppRun.tap(cancel.findViewById(R.id.agree_icon));
        AppRun.tap(cancel.findViewById(R.id.tv_cancel_account_confirm));
        AppRun.tap(AppRun.dialog().findViewById(R.id.ok));
        // A second settle lets the cancel request go out and its answer come back before the
        // request is read and the next screen followed.
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/user/userCancel/index");
        // user_id and token are joined with a space, so "1002 t2" checks both in one assertion.
        assertEquals("1002 t2", sent.params.get("user_id") + " " + sent.params.get("token"));
        // After the success answer the success page is started and the cancel screen finishes.
        assertEquals(CancelAccountSuccessActivity.class.getName(), AppRun.follow().getClass().getName());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void eachRowOpensWhatItsLabelSays() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        login.setUserphone("13800138000");
        UserSession.getInstance().setLogin(login, false);
        PushManager.getInstance().turnOnPush(AppRun.app());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        // containsAll checks that every label is present, but not their order.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("设置", "修改密码", "绑定手机", "客服电话", "消息推送", "隐私政策", "注销账号", "退出登录")));

        AppRun.tap(activity.findViewById(R.id.change_password_layout));
        // Each getNextStartedActivity consumes one intent, so every row's start is checked right
        // after its tap.
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(activity.findViewById(R.id.bind_phone_layout));
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bind row passes the masked phone, not the raw number, in the action_name extra.
        assertEquals("138****8000", bind.getStringExtra("action_name"));
        AppRun.tap(activity.findViewById(R.id.cancel_account_layout));
        assertEquals(CancelAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(activity.findViewById(R.id.service_phone_layout));
        // The service phone row asks for CALL_PHONE instead of starting a call; the request is
        // read back from the shadow.
        assertEquals("android.permission.CALL_PHONE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        AppRun.tap(activity.findViewById(R.id.push_switch));
        // push_switch opens a dialog showing 推送设置, which is dismissed so the close tap reaches the
        // activity.
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("推送设置"));
        AppRun.dialog().dismiss();
        AppRun.tap(activity.findViewById(R.id.ib_activity_close));
        assertTrue(activity.isFinishing());
    }
}
