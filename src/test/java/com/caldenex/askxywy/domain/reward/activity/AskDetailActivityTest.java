/*
 * Drives a rewarded question's answer screen through its UI against a stub backend. openAnswer
 * logs a user in, opens RewardQuestionActivity for question 5601, taps its single answer and
 * returns the AskDetailActivity that this starts. The adopt test checks that cancelling the
 * confirmation sends nothing and that confirming sends the question, reply, doctor and reward
 * values to /api/adopt/index. The rating tests open RewardEvaluateActivity from the answer and
 * check three things: only a chosen rating is sent, a later choice replaces an earlier one, and
 * the score comes back as the activity result.
 */
package com.caldenex.askxywy.domain.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/** A rewarded question's answer: adopting it (采纳) and rating the doctor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskDetailActivityTest {

    /**
     * Shared with RewardQuestionActivityTest so both stub the same API host, while the adopt
     * request is answered on CLUB.
     */
    static final String HOST = RewardQuestionActivityTest.HOST;
    static final String CLUB = "3g.club.healthsite.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /** Opens the rewarded question 5601 and taps its one answer, as a person does. */
    static Activity openAnswer(StubBackend backend) throws Exception {
        // The one answer's rid 8901 and uid 7101 are the values expected later as rid and did in
        // the adopt and rating requests, and give 20 becomes the money sent.
        backend.answer(HOST, "/club/userQuesDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                        + "\"question\":{\"id\":5601,\"is_pay\":\"0\",\"q_type\":\"2\",\"q_status\":\"00001\",\"give\":\"20\",\"title\":\"咳嗽两周不好\",\"detail\":\"夜里咳得厉害\",\"nntime\":\"1小时前\",\"picture\":[]},"
                        + "\"answer\":[{\"realname\":\"周明\",\"zws\":\"0\",\"rid\":\"8901\",\"uid\":\"7101\",\"job\":\"主任医师\",\"content\":\"建议拍胸片。\",\"photo\":\"\",\"nntime\":\"30分钟前\"}],"
                        + "\"quanzi\":[]}}")
                .answer(HOST, "/club/askDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                        + "\"question\":{\"q_status\":\"00001\",\"q_type\":\"2\",\"give\":\"20\",\"title\":\"咳嗽两周不好\",\"nntime\":\"1小时前\"},"
                        + "\"answer\":{\"is_thank\":0,\"is_pj\":0,\"is_zw\":0,\"z_data\":[]}}}");
        // User 900 is put in the session before the screen opens, so the screen starts already
        // logged in.
        LoginModel login = new LoginModel();
        login.setUserid("900");
        login.setToken("tk-900");
        UserSession.getInstance().setLogin(login, false);
        Activity detail = AppRun.open(new Intent(AppRun.app(), RewardQuestionActivity.class).putExtra("QID_TAG", "5601"));
        AppRun.settle(backend);
        RecyclerView answers = (RecyclerView) detail.findViewById(R.id.recyclerView);
        // The answer is the list's second child, and tapping it must start AskDetailActivity,
        // which the next assertion checks.
        AppRun.tap(answers.getChildAt(1));
        Activity answer = AppRun.follow();
        assertEquals(AskDetailActivity.class, answer.getClass());
        // Settled again so the /club/askDetail/index answer stubbed above reaches the new screen
        // before the callers act on it.
        AppRun.settle(backend);
        return answer;
    }

    @Test
    public void adoptingTheAnswerAsksFirstAndSendsTheRewardToItsDoctorOnConfirm() throws Exception {
        // Each test starts from exampleBackend and adds its own stub; here the adopt endpoint
        // answers code 10000.
        StubBackend backend = AppRun.exampleBackend()
                .answer(CLUB, "/api/adopt/index", "{\"code\":10000,\"msg\":\"ok\"}");
        Activity answer = openAnswer(backend);
        // The last adopt request recorded before any tap, which may be null; assertSame later
        // proves that no newer request was recorded.
        StubBackend.Recorded before = backend.last("/api/adopt/index");

        // 再想想 closes the question without sending anything
        AppRun.tap(answer.findViewById(R.id.tv_accept));
        Dialog ask = AppRun.dialog();
        assertEquals("确认把赏金给周明医生?", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        AppRun.tap(ask.findViewById(R.id.cancle));
        // A null dialog after the tap means the cancel button dismissed it.
        assertNull(AppRun.dialog());
        assertSame(before, backend.last("/api/adopt/index"));

        AppRun.tap(answer.findViewById(R.id.tv_accept));
        AppRun.tap(AppRun.dialog().findViewById(R.id.confirm));
        AppRun.settle(backend);
        assertNull(AppRun.dialog());
        StubBackend.Recorded sent = backend.last("/api/adopt/index");
        // Worked values: qid 5601 from the opened question, rid 8901 and did 7101 from the
        // answer's rid and uid, money 20 from give, joined with | so one assertion shows all four.
        assertEquals("5601|8901|7101|20", sent.params.get("qid") + "|" + sent.params.get("rid") + "|" + sent.params.get("did") + "|" + sent.params.get("money"));
    }

    @Test
    public void aRatingBoxSendsItsRatingAndTheAnswerHearsItBack() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/familyDoctor/evaluate/add", "{\"code\":10000,\"msg\":\"ok\"}");
        Activity answer = openAnswer(backend);
        AppRun.tap(answer.findViewById(R.id.tv_comment));
        Activity rate = AppRun.follow();
        assertEquals(RewardEvaluateActivity.class, rate.getClass());

        // without a choice nothing is sent
        StubBackend.Recorded before = backend.last("/familyDoctor/evaluate/add");
        // Submitting with no rating chosen must show the toast and leave the recorded requests
        // unchanged.
        AppRun.tap(rate.findViewById(R.id.title_right_btn));
        assertEquals("请选择满意度", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend.last("/familyDoctor/evaluate/add"));

        // a second choice replaces the first
        AppRun.tap(rate.findViewById(R.id.m_cb2));
        AppRun.tap(rate.findViewById(R.id.m_cb5));
        AppRun.tap(rate.findViewById(R.id.title_right_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/familyDoctor/evaluate/add");
        assertNotNull(sent);
        // star 5 comes from m_cb5, did 7101 and record_id 8901 from the answer's uid and rid, and
        // qid 5601 from the question.
        assertEquals("5|7101|8901|5601", sent.params.get("star") + "|" + sent.params.get("did") + "|" + sent.params.get("record_id") + "|" + sent.params.get("qid"));
        assertTrue(rate.isFinishing());
        // The result intent carries score "5", which is what the answer screen gets back when the
        // rating screen finishes.
        assertEquals("5", shadowOf(rate).getResultIntent().getStringExtra("score"));
    }

    @Test
    public void aRatingTickedOffAgainIsNotSent() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/familyDoctor/evaluate/add", "{\"code\":10000,\"msg\":\"ok\"}");
        Activity answer = openAnswer(backend);
        AppRun.tap(answer.findViewById(R.id.tv_comment));
        Activity rate = AppRun.follow();
        StubBackend.Recorded before = backend.last("/familyDoctor/evaluate/add");
        // Tapping m_cb3 twice leaves nothing chosen, so submitting gives the same toast as never
        // choosing.
        AppRun.tap(rate.findViewById(R.id.m_cb3));
        AppRun.tap(rate.findViewById(R.id.m_cb3));
        AppRun.tap(rate.findViewById(R.id.title_right_btn));
        // settle runs before the checks so that any request the submit made would already be
        // recorded when assertSame compares.
        AppRun.settle(backend);
        assertEquals("请选择满意度", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend.last("/familyDoctor/evaluate/add"));
    }
}
