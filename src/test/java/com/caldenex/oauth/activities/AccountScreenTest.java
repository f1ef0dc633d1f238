package com.caldenex.oauth.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.image.ImageLoaderHelper;
import app.network.RequestManager;
import app.session.SdkConfigurator;
import app.session.UserSession;

import com.caldenex.oauth.model.LoginModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

/**
 * The account screens run against the backend stand-in: the account server's calls go to it
 * through the proxy setting, and each test gives it the answers it needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AccountScreenTest {

    static final String HOST = "account.healthsite.example";
    static final String OK = "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"point\":0}}";

    Application app;
    StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SdkConfigurator.setAppContext(app);
        RequestManager.init(app, false);
        ImageLoaderHelper.getInstance().init(app);
        UserSession.getInstance().setLogin(null, false);
        backend = new StubBackend(null);
        backend.start();
        backend.useAsProxy();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from Volley's threads).
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    void awaitRequest(final String path) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.last(path) != null;
            }
        });
    }

    /**
     * What was sent to the account server; the application's own start request (XywyApp's home
     * page style) may reach this backend too.
     */
    List<StubBackend.Recorded> accountRequests() {
        List<StubBackend.Recorded> sent = new ArrayList<>();
        for (StubBackend.Recorded request : backend.requests()) {
            if (HOST.equals(request.host)) {
                sent.add(request);
            }
        }
        return sent;
    }

    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    static void type(EditText edit, String text) {
        edit.setText(text);
    }

    /**
     * Logs a user in the way a finished login does.
     */
    static LoginModel logIn(String userid, String phone) {
        LoginModel model = new LoginModel();
        model.setUserid(userid);
        model.setUsername("user" + userid);
        model.setToken("token-" + userid);
        model.setUserphone(phone);
        model.setNickname("nick" + userid);
        model.setPhoto("");
        UserSession.getInstance().setLogin(model, true);
        return model;
    }
}
