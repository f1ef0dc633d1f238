/*
 * Drives a circle page while logged out, started from the community screen through
 * CirclePageActivity.start with circle id 7. Its detail and topic-list requests are answered by
 * the stub. The test checks the cid sent and the counts, pinned topic and listed topic shown. It
 * also checks that touching the listed row opens topic 88's detail, that the follow button sends a
 * logged-out person to login, and that back finishes the page. The backend is started once for the
 * class, and HOST is the stub host both answers are registered on.
 */
package com.caldenex.askxywy.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.activities.LoginActivity;

import app.session.UserSession;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CirclePageActivityTest {
    static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void aCircleShowsItsCountsPinnedAndListedTopicsAndOpensATopic() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/quanzi/circle/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"circle_name\":\"跑步圈\",\"circle_desc\":\"一起跑步\","
                        + "\"attentnum\":120,\"topicnum\":35,\"isatten\":0,\"toplist\":[{\"tid\":\"80\",\"subject\":\"跑前热身指南\"}]}}")
                .answer(HOST, "/quanzi/topic/list", "{\"code\":10000,\"msg\":\"ok\",\"total\":1,\"data\":[{\"id\":\"88\",\"subject\":\"膝盖疼还能跑步吗\","
                        + "\"username\":\"晨跑的小林\",\"addtime\":\"1764547200\",\"crnum\":\"3\",\"content\":\"跑了五公里就疼\",\"image\":[]}]}");
        // Logged out here so the follow tap below leads to the login screen instead of a follow
        // request.
        UserSession.getInstance().setLogin(null, false);
        // The community screen only serves as the activity that starts the circle page; follow
        // then returns the page it started.
        Activity host = AppRun.open(new Intent(AppRun.app(), CommunityActivity.class).putExtra("type", "forum"));
        CirclePageActivity.start(host, 7, "跑步圈");
        Activity circle = AppRun.follow();
        AppRun.settle(backend);
        // The int id 7 passed to start reaches the detail request as the string cid "7".
        assertEquals("7", backend.last("/quanzi/circle/detail").params.get("cid"));
        List<String> texts = AppRun.texts(circle.getWindow().getDecorView());
        // 120 and 35 come from attentnum and topicnum, 置顶 marks the toplist entry, and 3 is the
        // listed topic's crnum shown beside its 回复 label.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("跑步圈", "发布", "关注", "120", "话题", "35", "置顶", "跑前热身指南", "膝盖疼还能跑步吗", "晨跑的小林", "回复", "3")));

        // a listed topic opens its page
        ListView list = circle.findViewById(R.id.circle_page_list);
        // The listed topic is expected at child 1, not 0; the text check on the next line confirms
        // which row it is before it is touched.
        android.view.View row = list.getChildAt(1);
        assertTrue(AppRun.texts(row).contains("膝盖疼还能跑步吗"));
        AppRun.touch(row);
        Intent topic = shadowOf(circle).getNextStartedActivity();
        assertEquals(TopicDetailActivty.class.getName(), topic.getComponent().getClassName());
        // The topic id travels as the string extra topicID, taken from the listed row's id field.
        assertEquals("88", topic.getStringExtra("topicID"));

        // following asks a logged-out person to log in; back closes the circle
        AppRun.tap(circle.findViewById(R.id.attention_button));
        // Logged out, the follow button starts the login screen rather than sending anything.
        assertEquals(LoginActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(circle.findViewById(R.id.button_backward));
        assertTrue(circle.isFinishing());
    }
}
