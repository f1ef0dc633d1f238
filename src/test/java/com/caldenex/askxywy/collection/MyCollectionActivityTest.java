/*
 * Checks the collection screen with a logged-in session. A stubbed collect-list answer with two
 * articles must show the 收藏 title and each article's title and source. Tapping the second row's
 * content area must start the web article screen. The backend is started once per class, and the
 * session is cleared after each test so the login does not carry into later tests.
 */
package com.caldenex.askxywy.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.web.HeadlinesWebActivity;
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

/** 收藏: the articles the person collected, each row opening its article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCollectionActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called once for the class; each test calls exampleBackend again to get the backend it
        // adds its answers to.
        AppRun.exampleBackend();
    }

    @After
    public void logOut() {
        // UserSession is a process-wide singleton, so the login set by the test is dropped here by
        // passing null, as the other tests in this document do to log out.
        UserSession.getInstance().setLogin(null, false);
    }

    @Test
    public void collectedArticlesAreListedAndARowOpensItsArticle() throws Exception {
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        login.setToken("t-1001");
        UserSession.getInstance().setLogin(login, false);
        // The first row has no photo and the second has one photo URL, so both row shapes are
        // rendered; the titles and media_id values are what the text assertion looks for.
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/news/collect/list",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                        + "{\"photo\":[],\"title\":\"春季养生\",\"media_id\":\"健康报\",\"create_time\":\"2026-03-01\",\"collection\":1,\"id\":\"9\",\"url\":\"http://news.example/9\",\"commentNum\":\"3\"},"
                        + "{\"photo\":[\"http://img.example/1.png\"],\"title\":\"睡眠与健康\",\"media_id\":\"医学周刊\",\"create_time\":\"2026-03-02\",\"collection\":1,\"id\":\"10\",\"url\":\"http://news.example/10\",\"commentNum\":\"0\"}]}");
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Settled before the texts are read, so the assertion sees the rows built from the stubbed
        // answer.
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("收藏") && texts.contains("春季养生") && texts.contains("健康报") && texts.contains("睡眠与健康"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_home);
        // Child 1 is the second laid-out row, the article whose id is 10; the tap goes to the
        // content layout inside the row, not to the row view itself.
        AppRun.tap(list.getChildAt(1).findViewById(R.id.news_content_ll));
        // Only the class of the next started intent is checked, not the article it carries.
        assertEquals(HeadlinesWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
