/*
 * Opens the my-community screen as a logged-in user and checks its title and two tab labels. It
 * then checks that its pager was laid out with a height, that tab2 and tab1 move the pager to
 * pages 1 and 0, and that the back button finishes the screen. No answers are added to the backend
 * in this test.
 */
package com.caldenex.askxywy.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCommunityActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void myCommunitySwitchesBetweenReceivedAndPublishedFromItsTabsAndGoesBack() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        LoginModel login = new LoginModel();
        login.setUserid("7");
        login.setToken("t1");
        // The login is set before the activity is built, so the screen opens for user 7.
        UserSession.getInstance().setLogin(login, false);
        MyCommunityActivity mine = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的社区", "收到的消息", "我发布的")));
        ViewPager pages = mine.findViewById(R.id.view_pager);
        // A height above zero shows the pager was measured and laid out, not only inflated.
        assertTrue(pages.getHeight() > 0);

        // tab2 is tapped before tab1 so that each assertion sees the page change away from the
        // previous one: 0 to 1, then back to 0.
        AppRun.tap(mine.findViewById(R.id.tab2));
        assertEquals(1, pages.getCurrentItem());
        AppRun.tap(mine.findViewById(R.id.tab1));
        assertEquals(0, pages.getCurrentItem());

        AppRun.tap(mine.findViewById(R.id.lback));
        assertTrue(mine.isFinishing());
    }
}
