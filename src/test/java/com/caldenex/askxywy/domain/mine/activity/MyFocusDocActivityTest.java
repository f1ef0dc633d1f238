/*
 * Lists the doctors a signed-in user follows, then checks that a long press on a row offers 取消关注,
 * sends the unfollow request and removes the row. The test signs in through UserSession before
 * building the activity, and the @After step signs out so later tests run signed out.
 */
package com.caldenex.askxywy.domain.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.time.Duration;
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
public class MyFocusDocActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @After
    public void logOut() {
        UserSession.getInstance().setLogin(null, false);
    }

    @Test
    public void followedDoctorsAreListedAndALongPressUnfollowsOne() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer("api.wws.healthsite.example", "/user/userAttentionCancel/index", "{\"code\":10000,\"msg\":\"ok\"}");
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        login.setToken("t-1001");
        // The user is set before the activity is built, and its uid "1001" comes back on the
        // unfollow request.
        UserSession.getInstance().setLogin(login, false);
        MyFocusDocActivity activity = Robolectric.buildActivity(MyFocusDocActivity.class).setup().get();
        AppRun.settle(backend);
        // This test does not answer the list request, so the doctors come from the backend's
        // example answer; the request asks for att_type "2,3".
        assertEquals("2,3", backend.last("/xywyapp/userAttDoc/index").params.get("att_type"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("周明") && texts.contains("城东医院") && texts.contains("吴芳"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleview);
        View first = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, in the middle of the first row, and the one-second wait with
        // no ACTION_UP lets it count as a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, first.getWidth() / 2f, first.getTop() + first.getHeight() / 2f, 0));
        AppRun.waitFor(Duration.ofSeconds(1));
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(AppRun.texts(popup.getContentView()).contains("取消关注"));
        AppRun.tap(popup.getContentView());
        AppRun.settle(backend);
        StubBackend.Recorded cancel = backend.last("/user/userAttentionCancel/index");
        // The first row's doctor, 周明, is unfollowed with attuid 501 together with the signed-in
        // uid.
        assertEquals("501", cancel.params.get("attuid"));
        assertEquals("1001", cancel.params.get("uid"));
        // The wait lets the list redraw before the checks that 周明 is gone and 吴芳 stays.
        AppRun.waitFor(Duration.ofMillis(100));
        texts = AppRun.texts(activity.getWindow().getDecorView());
        assertFalse(texts.toString(), texts.contains("周明"));
        assertTrue(texts.toString(), texts.contains("吴芳"));
    }
}
