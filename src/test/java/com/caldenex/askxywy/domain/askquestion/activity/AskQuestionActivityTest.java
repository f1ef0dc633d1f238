/*
 * Drives the older question-detail screen against a stub backend: it loads a paid question by its
 * qid and shows the question, the doctor and a waiting notice. While no answer exists it turns a
 * follow-up away; after a refresh brings the doctor's answer, it sends the follow-up with the
 * answer's ids. The stub is shared through AppRun, and each endpoint's answer is replaced in
 * place. The new detail must therefore be registered before onRefresh, and the follow-up answer
 * before the second tap.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskQuestionActivityTest {

    /**
     * Reuses the host of the visit-screen test, so stub answers here are registered under the same
     * host name.
     */
    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * The answers argument is spliced raw into the answer array, so passing no objects gives the
     * unanswered state. The question's did 7003 is the value the follow-up later sends as did.
     */
    static String detail(String answers) {
        return "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"question\":{\"did\":\"7003\",\"picture\":[],\"detail\":\"孩子发烧三天了，晚上咳嗽得厉害\"},"
                + "\"answer\":[" + answers + "],\"docinfo\":{\"realname\":\"郑强\",\"hospital\":\"城东医院\",\"job\":\"主任医师\",\"photo\":\"\",\"subject\":\"儿科\"}}}";
    }

    @Test
    public void aPaidQuestionShowsTheConversationAndTakesAFollowUpOnceTheDoctorHasAnswered() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/club/userQuesDetail/ask", detail(""));
        SpecialDocVisitActivityTest.logIn();
        AskQuestionActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 1, "6601");
        AskQuestionActivity ask = (AskQuestionActivity) AppRun.follow();
        AppRun.settle(backend);
        assertEquals("6601", backend.last("/club/userQuesDetail/ask").params.get("qid"));
        List<String> texts = AppRun.texts(ask.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("孩子发烧三天了，晚上咳嗽得厉害") && texts.contains("郑强")
                && texts.contains("医生可能正在一线工作，您的问题24小时内会得到答复"));
        EditText input = (EditText) ask.findViewById(R.id.content_edit);
        // Kept so assertSame can prove the refused tap added no request, whatever an earlier test
        // left recorded.
        StubBackend.Recorded before = backend.last("/club/followUp/index");
        input.setText("还需要做什么检查吗？");
        AppRun.tap(ask.findViewById(R.id.send_btn));
        // With no answer loaded, sending is refused by a toast saying the doctor has not replied
        // yet.
        assertEquals("医生未回复，目前不能追问", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend.last("/club/followUp/index"));

        // the doctor answers; pulling the list down shows the answer and its follow-ups
        backend.answer(HOST, "/club/userQuesDetail/ask", detail("{\"rid\":\"9901\",\"content\":\"多喝水，观察体温。\",\"zhuiwen\":["
                + "{\"uid\":\"900\",\"ruid\":\"7003\",\"content\":\"夜里38度5怎么办？\"},{\"uid\":\"7003\",\"ruid\":\"7003\",\"content\":\"可以吃退烧药。\"}]}"));
        // Calls the pull-to-refresh handler directly; it refetches the detail, which now holds one
        // answer with two follow-ups.
        ask.onRefresh();
        AppRun.settle(backend);
        texts = AppRun.texts(ask.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("多喝水，观察体温。") && texts.contains("夜里38度5怎么办？") && texts.contains("可以吃退烧药。"));
        // Registered before the tap so the follow-up request gets the success code 10000.
        backend.answer(HOST, "/club/followUp/index", "{\"code\":10000,\"msg\":\"ok\"}");
        // The text typed before the refusal is still in the box, so this tap sends it unchanged.
        AppRun.tap(ask.findViewById(R.id.send_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/club/followUp/index");
        // One joined string checks four params at once: the typed text, the answer's rid 9901, the
        // question's did 7003 and the qid 6601 given to start.
        assertEquals("还需要做什么检查吗？|9901|7003|6601", sent.params.get("content") + "|" + sent.params.get("rid") + "|" + sent.params.get("did") + "|" + sent.params.get("qid"));
        assertEquals("", input.getText().toString());
        texts = AppRun.texts(ask.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("还需要做什么检查吗？"));
    }
}
