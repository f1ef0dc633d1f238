/*
 * Reads and answers a topic on the topic detail screen. The first test opens topic 88 logged out
 * and checks the detail request's tid, the shown subject, body, author and reply, and that no 删除
 * label appears. Sending a reply while logged out opens login and sends nothing; sending from the
 * same dialog after logging in posts the reply and shows it under the new nickname. The second
 * test checks the order parameter the reply list is asked with by default and after the sort and
 * author-only choices of the top-right popup. It also checks that back finishes the screen.
 */
package com.caldenex.askxywy.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.activities.LoginActivity;
import com.caldenex.oauth.model.LoginModel;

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
public class TopicDetailActivtyTest {
    /**
     * Package-visible so PublishTopicActivityTest can register its answer on the same host.
     */
    static final String HOST = "api.wws.healthsite.example";

    @Test
    public void aTopicIsReadWithItsRepliesAndAnsweredByALoggedInUser() throws Exception {
        // The reply-add answer is registered up front even though the first send is expected never
        // to reach it.
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/quanzi/thread/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"uid\":\"21\",\"username\":\"晨跑的小林\","
                        + "\"addtime\":\"1764547200\",\"subject\":\"膝盖疼还能跑步吗\",\"content\":\"跑了五公里就疼\",\"cid\":\"3\"}}")
                .answer(HOST, "/quanzi/reply/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"900\",\"uid\":\"22\",\"username\":\"骨科王医生\","
                        + "\"addtime\":\"1764550800\",\"message\":\"先休息两周\",\"likes\":\"3\",\"comments\":\"0\",\"isauthor\":\"0\"}]}")
                .answer(HOST, "/quanzi/reply/add", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"replyid\":\"901\"}}");
        // Logged out at the start so the first send takes the login path.
        UserSession.getInstance().setLogin(null, false);
        // as the app's forum link opens a topic
        Intent intent = new Intent(AppRun.app(), TopicDetailActivty.class).putExtra("topicID", "88")
                .putExtra("circleName", "").putExtra("circleImgUrl", "").putExtra("isSquare", false);
        Activity topic = Robolectric.buildActivity(TopicDetailActivty.class, intent).setup().get();
        AppRun.settle(backend);
        // The topicID extra is sent on the detail request as tid.
        assertEquals("88", backend.last("/quanzi/thread/detail").params.get("tid"));
        List<String> texts = AppRun.texts(topic.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("膝盖疼还能跑步吗", "跑了五公里就疼", "晨跑的小林", "骨科王医生", "先休息两周")));
        // With nobody logged in, no 删除 label is expected on the topic or its reply.
        assertFalse(texts.contains("删除"));

        AppRun.tap(topic.findViewById(R.id.tv_commit));
        // The reply dialog opened here is reused for both sends; it is not reopened after logging
        // in.
        Dialog reply = AppRun.dialog();
        ((EditText) reply.findViewById(R.id.content)).setText("谢谢医生");
        AppRun.tap(reply.findViewById(R.id.send_button));
        assertEquals(LoginActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        // last returning null means no reply-add request was recorded for the refused send.
        assertNull(backend.last("/quanzi/reply/add"));

        LoginModel login = new LoginModel();
        login.setUserid("7");
        login.setToken("t1");
        login.setNickname("小张");
        // The login is set without rebuilding the screen or the dialog.
        UserSession.getInstance().setLogin(login, false);
        AppRun.tap(reply.findViewById(R.id.send_button));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/quanzi/reply/add");
        // the reply names the user who is logged in when it is sent
        assertEquals("88 7 7 谢谢医生", sent.params.get("tid") + " " + sent.params.get("uid") + " " + sent.params.get("user_id")
                + " " + sent.params.get("content"));
        // The dialog closes once the reply is accepted.
        assertFalse(reply.isShowing());
        texts = AppRun.texts(topic.getWindow().getDecorView());
        // The new reply is found by position: the text two places after the nickname in the
        // screen's text order must be its body, so views added between the name and the message
        // would move it.
        assertEquals(texts.toString(), "谢谢医生", texts.get(texts.indexOf("小张") + 2));
    }

    @Test
    public void theRepliesAreReadInOrderOrTheAuthorsOnlyFromTheSortChoicesAndBackClosesTheTopic() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/quanzi/thread/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"uid\":\"21\",\"username\":\"晨跑的小林\","
                        + "\"addtime\":\"1764547200\",\"subject\":\"膝盖疼还能跑步吗\",\"content\":\"跑了五公里就疼\",\"cid\":\"3\"}}")
                .answer(HOST, "/quanzi/reply/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"900\",\"uid\":\"21\",\"username\":\"晨跑的小林\","
                        + "\"addtime\":\"1764550800\",\"message\":\"补充一下\",\"likes\":\"3\",\"comments\":\"0\",\"isauthor\":\"1\"}]}");
        UserSession.getInstance().setLogin(null, false);
        Intent intent = new Intent(AppRun.app(), TopicDetailActivty.class).putExtra("topicID", "88")
                .putExtra("circleName", "跑步圈").putExtra("circleImgUrl", "").putExtra("isSquare", false);
        // Typed as TopicDetailActivty rather than Activity so the test can reach its popupView
        // field.
        TopicDetailActivty topic = Robolectric.buildActivity(TopicDetailActivty.class, intent).setup().get();
        AppRun.settle(backend);
        // Without any sort choice, the reply list is asked for with order 0.
        assertEquals("0", backend.last("/quanzi/reply/list").params.get("order"));
        List<String> texts = AppRun.texts(topic.getWindow().getDecorView());
        // The reply comes from the topic's own uid with isauthor 1, so it is expected to carry the
        // 楼主 label.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("补充一下", "楼主", "回复")));

        // button_forward shows the popup, whose options are then found through the activity's
        // popupView.
        AppRun.tap(topic.findViewById(R.id.button_forward));
        AppRun.tap(topic.popupView.findViewById(R.id.order_sort));
        AppRun.settle(backend);
        // The sort choice asks for order 3, and the same option then reads 顺序查看.
        assertEquals("3", backend.last("/quanzi/reply/list").params.get("order"));
        assertEquals("顺序查看", ((android.widget.TextView) topic.popupView.findViewById(R.id.order_sort)).getText().toString());

        AppRun.tap(topic.findViewById(R.id.button_forward));
        // The popup is opened again, since the previous choice is followed by its own tap on
        // button_forward.
        AppRun.tap(topic.popupView.findViewById(R.id.order_owner));
        AppRun.settle(backend);
        // The author-only choice asks for order 2.
        assertEquals("2", backend.last("/quanzi/reply/list").params.get("order"));

        AppRun.tap(topic.findViewById(R.id.button_backward));
        assertTrue(topic.isFinishing());
    }
}
