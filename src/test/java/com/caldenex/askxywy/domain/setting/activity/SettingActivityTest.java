package com.caldenex.askxywy.domain.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.activities.LoginActivity;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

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
        StubBackend backend = AppRun.exampleBackend().answer("account.healthsite.example", "/app/servicePhone",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"phone\":\"4001234567\"}}");
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        login.setUserphone("13800138000");
        UserSession.getInstance().setLogin(login, false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("138****8000") && texts.contains("4001234567"));

        // the logout row, by the id the screen uses
        AppRun.click(activity.findViewById(2131231848));
        AppRun.click(AppRun.dialog().findViewById(R.id.call_number_confirm));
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
        login.setToken("t2");
        UserSession.getInstance().setLogin(login, false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRun.settle(backend);
        // the cancel-account row, by the id the screen uses (its layout has no height yet: clicked)
        AppRun.click(settings.findViewById(2131230980));
        Activity cancel = AppRun.follow();
        // the agreement and its button, by the ids the screen uses (no size yet: clicked)
        AppRun.click(cancel.findViewById(2131231682));
        AppRun.click(cancel.findViewById(2131232758));
        AppRun.tap(AppRun.dialog().findViewById(R.id.ok));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/user/userCancel/index");
        assertEquals("1002 t2", sent.params.get("user_id") + " " + sent.params.get("token"));
        assertEquals(CancelAccountSuccessActivity.class.getName(), AppRun.follow().getClass().getName());
        assertTrue(cancel.isFinishing());
    }
}
