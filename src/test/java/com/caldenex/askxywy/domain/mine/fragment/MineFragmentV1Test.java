/*
 * Signs in a user who has not signed in today, opens the main screen's mine tab and taps the
 * sign-in icon. It then checks that a sign request went out with the user's id and that the points
 * label shows the new total.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.session.UserSession;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.oauth.model.LoginModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineFragmentV1Test {

    @After
    public void logOut() throws Exception {
        UserSession.getInstance().setLogin(null, false);
    }

    @Test
    public void theSignInIconSignsTheUserInForTheDayAndShowsTheNewPoints() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/user/userSign/index",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"user_point_total\":133,\"today_get_point\":5}}");
        LoginModel login = new LoginModel();
        login.setUserid("1003");
        login.setToken("t3");
        // The user starts as not signed in for the day ("0"), which is the case the tap is checked
        // in.
        login.setToday_if_signin("0");
        UserSession.getInstance().setLogin(login, false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(backend);
        AppRun.tap(main.findViewById(R.id.tab_mine));
        AppRun.settle(backend);
        // Counting the requests before the tap lets the next checks show that the sign request
        // came from the tap and not from opening the tab.
        int before = backend.requests().size();
        AppRun.tap(main.findViewById(R.id.sign_icon_iv));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/user/userSign/index");
        assertNotNull(sent);
        assertTrue(backend.requests().lastIndexOf(sent) >= before);
        assertEquals("1003", sent.params.get("user_id"));
        // The label shows user_point_total 133, not today_get_point 5.
        assertEquals("133", ((TextView) main.findViewById(R.id.mine_integral_tv)).getText().toString());
    }
}
