/*
 * Exercises the community screen's square and circle tabs. openForum logs out and builds the
 * community with the forum type, which lands on the square. The tests check that pinned topics
 * come first and alone carry the pinned badge, and that a row opens its topic with the circle name
 * and isSquare set. They also check that a refused square answer shows the failure layout whose
 * retry asks again, and that the tab strip switches to the circles while back closes the screen.
 * Two tests log in through loggedInWithOneRecommendedCircle and open the community without a type,
 * checking the recommended circles list and that following from a row after a reload sends that
 * row's circle id.
 */
package com.caldenex.askxywy.community.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.activity.CommunityActivity;
import com.caldenex.askxywy.community.activity.TopicDetailActivty;

import app.session.UserSession;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SquareFragmentTest {
    static final String HOST = "api.wws.healthsite.example";

    /**
     * Logs out first so every square test starts from the same session; the forum type extra is
     * what puts the pager on the square.
     */
    private static Activity openForum(StubBackend backend) throws Exception {
        UserSession.getInstance().setLogin(null, false);
        // as the app's forum link opens the community
        Activity forum = Robolectric.buildActivity(CommunityActivity.class,
                new Intent(AppRun.app(), CommunityActivity.class).putExtra("type", "forum")).setup().get();
        // Settled before returning, so callers see the screen after the square answer has been
        // handled.
        AppRun.settle(backend);
        return forum;
    }

    @Test
    public void theSquareListsPinnedTopicsFirstAndOpensATopic() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/quanzi/square/index", "{\"code\":10000,\"msg\":\"ok\",\"total\":1,\"data\":{"
                + "\"top\":[{\"id\":\"80\",\"circle_name\":\"跑步圈\",\"username\":\"圈主\",\"subject\":\"跑前热身指南\",\"content\":\"五分钟\",\"crnum\":\"12\",\"image\":[]}],"
                + "\"list\":[{\"id\":\"88\",\"circle_name\":\"跑步圈\",\"username\":\"晨跑的小林\",\"subject\":\"膝盖疼还能跑步吗\",\"content\":\"跑了五公里就疼\",\"crnum\":\"1\",\"image\":[]}]}}");
        Activity forum = openForum(backend);
        // The first square request asks for page 1.
        assertEquals("1", backend.last("/quanzi/square/index").params.get("page"));
        ListView topics = (ListView) forum.findViewById(R.id.new_square_topic_lv);
        List<String> texts = AppRun.texts(topics);
        // The indexOf >= 0 test rules out a missing pinned subject, whose -1 would otherwise pass
        // the before-comparison.
        assertTrue(texts.toString(), texts.indexOf("跑前热身指南") >= 0 && texts.indexOf("跑前热身指南") < texts.indexOf("膝盖疼还能跑步吗"));

        // Row 0 is the pinned topic, so row 1 is the listed topic 88.
        AppRun.touch(topics.getChildAt(1));
        Intent topic = shadowOf(forum).getNextStartedActivity();
        assertEquals(TopicDetailActivty.class.getName(), topic.getComponent().getClassName());
        // circleName comes from the row's circle_name, and isSquare is true when opened from the
        // square, unlike the false the detail tests pass.
        assertEquals("88 跑步圈 true", topic.getStringExtra("topicID") + " " + topic.getStringExtra("circleName") + " " + topic.getBooleanExtra("isSquare", false));
    }

    @Test
    public void aSquareTheServerRefusesShowsTheFailureWithARetry() throws Exception {
        // Code 30000 rather than 10000 makes the square answer a refusal.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/quanzi/square/index", "{\"code\":30000,\"msg\":\"busy\"}");
        Activity forum = openForum(backend);
        // The list's grandparent is taken as the square's own view, so the failure and retry views
        // are searched only inside it.
        android.view.View square = (android.view.View) forum.findViewById(R.id.new_square_topic_lv).getParent().getParent();
        assertEquals(Arrays.asList(forum.getString(R.string.loading_fail), "重新加载"), AppRun.texts(square.findViewById(R.id.failed_layout)));
        AppRun.tap(square.findViewById(R.id.retry_bt));
        AppRun.settle(backend);
        int asked = 0;
        // Requests are counted over the whole log, since last only gives the latest; two or more
        // square requests mean the retry asked again after the first load.
        for (StubBackend.Recorded request : backend.requests()) {
            asked += request.path.equals("/quanzi/square/index") ? 1 : 0;
        }
        assertTrue(asked >= 2);
    }

    @Test
    public void theForumsBarSwitchesToTheCirclesAndItsBackClosesTheForum() throws Exception {
        Activity forum = openForum(AppRun.exampleBackend());
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) forum.findViewById(R.id.view_pager);
        // Opened with the forum type, the pager starts on page 1, the square.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(pages.getHeight() > 0);
        // The strip's first child holds the tab views, so its children are the tabs in order: the
        // circles, then the square.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) forum.findViewById(R.id.tab_strip)).getChildAt(0);
        assertEquals(Arrays.asList("圈", "广场"), AppRun.texts(tabs));
        // Tapping tab 0, the circles, moves the pager to page 0.
        AppRun.tap(tabs.getChildAt(0));
        assertEquals(0, pages.getCurrentItem());
        AppRun.tap(forum.findViewById(R.id.iv_back));
        assertTrue(forum.isFinishing());
    }

    @Test
    public void onlyThePinnedSquareTopicCarriesThePinnedMark() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/quanzi/square/index", "{\"code\":10000,\"msg\":\"ok\",\"total\":1,\"data\":{"
                + "\"top\":[{\"id\":\"80\",\"circle_name\":\"跑步圈\",\"username\":\"圈主\",\"subject\":\"跑前热身指南\",\"content\":\"五分钟\",\"crnum\":\"12\",\"image\":[]}],"
                + "\"list\":[{\"id\":\"88\",\"circle_name\":\"跑步圈\",\"username\":\"晨跑的小林\",\"subject\":\"膝盖疼还能跑步吗\",\"content\":\"跑了五公里就疼\",\"crnum\":\"1\",\"image\":[]}]}}");
        ListView topics = (ListView) openForum(backend).findViewById(R.id.new_square_topic_lv);
        // The badge is VISIBLE on the pinned row 0 and GONE, not INVISIBLE, on the listed row 1.
        assertEquals(android.view.View.VISIBLE, topics.getChildAt(0).findViewById(R.id.badge_top).getVisibility());
        assertEquals(android.view.View.GONE, topics.getChildAt(1).findViewById(R.id.badge_top).getVisibility());
    }

    @Test
    public void theCircleTabShowsItsRecommendationsWhenTheAnswerHasNoFollowedList() throws Exception {
        // Without the type extra and with a login, the screen opens on the circles.
        StubBackend backend = loggedInWithOneRecommendedCircle();
        // logged in, the community opens on its circles
        Activity forum = Robolectric.buildActivity(CommunityActivity.class,
                new Intent(AppRun.app(), CommunityActivity.class)).setup().get();
        AppRun.settle(backend);
        android.view.View circles = forum.findViewById(R.id.circle_recommend_lv);
        // The answer has only recd and no followed list, yet the recommended circle must still be
        // listed.
        assertTrue(AppRun.texts(circles).toString(), AppRun.texts(circles).contains("跑步圈"));
    }

    @Test
    public void aRecommendationThatCameWithALaterLoadIsTheOneFollowedFromItsRow() throws Exception {
        StubBackend backend = loggedInWithOneRecommendedCircle();
        // The controller is kept rather than only its activity, so the screen can be paused and
        // resumed later.
        org.robolectric.android.controller.ActivityController<CommunityActivity> community = Robolectric.buildActivity(CommunityActivity.class,
                new Intent(AppRun.app(), CommunityActivity.class)).setup();
        AppRun.settle(backend);
        // back on the circles, a second recommendation has come
        backend.answer(HOST, "/quanzi/circle/tabs", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"recd\":["
                + "{\"cid\":\"7\",\"circle_name\":\"跑步圈\",\"circle_desc\":\"一起跑步\"},{\"cid\":\"8\",\"circle_name\":\"控糖圈\",\"circle_desc\":\"少吃甜食\"}]}}")
                .answer(HOST, "/quanzi/circle/attention", "{\"code\":10000,\"msg\":\"ok\"}");
        community.pause().resume();
        AppRun.settle(backend);
        ListView circles = (ListView) community.get().findViewById(R.id.circle_recommend_lv);
        // Row 1 is the recommendation that came only with the later load; the follow must send its
        // cid 8, not the 7 of the first list.
        AppRun.tap(circles.getChildAt(1).findViewById(R.id.add_btn));
        AppRun.settle(backend);
        assertEquals("8", backend.last("/quanzi/circle/attention").params.get("cid"));
        // The class has no @After, so this test logs out at its end itself.
        UserSession.getInstance().setLogin(null, false);
    }

    /** Logs a person in, with the circle tab recommending one circle (跑步圈, id 7). */
    private static StubBackend loggedInWithOneRecommendedCircle() throws Exception {
        // Only the recommended list is given, with no followed list.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/quanzi/circle/tabs", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"recd\":[{\"cid\":\"7\",\"circle_name\":\"跑步圈\",\"circle_desc\":\"一起跑步\"}]}}");
        com.caldenex.oauth.model.LoginModel login = new com.caldenex.oauth.model.LoginModel();
        login.setUserid("900");
        login.setToken("tk-900");
        UserSession.getInstance().setLogin(login, false);
        return backend;
    }
}
