package com.caldenex.askxywy.domain.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RewardQuestionActivityTest {

    static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void theQuestionShowsItsAnswersAndAnAnswerOpensWithItsFollowUps() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/club/userQuesDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                        + "\"question\":{\"id\":5501,\"is_pay\":\"0\",\"q_type\":\"1\",\"q_status\":\"00001\",\"give\":\"20\",\"title\":\"孩子反复发烧怎么办\",\"detail\":\"三岁孩子反复发烧三天\",\"nntime\":\"1小时前\",\"picture\":[]},"
                        + "\"answer\":[{\"realname\":\"周明\",\"zws\":\"0\",\"rid\":\"8801\",\"uid\":\"7001\",\"job\":\"主任医师\",\"content\":\"先物理降温，超过39度就医。\",\"photo\":\"\",\"nntime\":\"30分钟前\"}],"
                        + "\"quanzi\":[]}}");
        LoginModel login = new LoginModel();
        login.setUserid("900");
        login.setToken("tk-900");
        UserSession.getInstance().setLogin(login, false);
        Intent intent = new Intent(AppRun.app(), RewardQuestionActivity.class).putExtra("QID_TAG", "5501");
        Activity detail = AppRun.open(intent);
        AppRun.settle(backend);
        assertEquals("5501", backend.last("/club/userQuesDetail/index").params.get("qid"));
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("孩子反复发烧怎么办") && texts.contains("先物理降温，超过39度就医。")
                && texts.contains("赏金已支付，医生回答后可采纳"));

        // the answer opens with the follow-ups between the person and the doctor
        backend.answer(HOST, "/club/askDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"question\":{\"q_status\":\"00001\",\"q_type\":\"1\",\"give\":\"20\",\"title\":\"孩子反复发烧怎么办\",\"nntime\":\"1小时前\"},"
                + "\"answer\":{\"is_thank\":0,\"is_pj\":0,\"is_zw\":1,\"z_data\":["
                + "{\"z_content\":\"退烧药可以用吗？\",\"zz_intime\":\"20分钟前\",\"z_name\":\"李华\",\"q_ts\":2},"
                + "{\"z_content\":\"可以用布洛芬。\",\"zz_intime\":\"10分钟前\",\"z_name\":\"周明\",\"q_ts\":1}]}}}");
        RecyclerView answers = (RecyclerView) detail.findViewById(R.id.recyclerView);
        AppRun.click(answers.getChildAt(1));
        Activity answer = AppRun.follow();
        assertEquals(AskDetailActivity.class, answer.getClass());
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/club/askDetail/index");
        assertEquals("5501|8801|7001", sent.params.get("qid") + "|" + sent.params.get("rid") + "|" + sent.params.get("did"));
        texts = AppRun.texts(answer.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("退烧药可以用吗？") && texts.contains("周**") && texts.contains("追问(0)"));

        // a follow-up asked from the answer: an empty one is refused, a written one is sent
        backend.answer(HOST, "/club/followUp/index", "{\"code\":10000,\"msg\":\"ok\"}");
        AppRun.tap(answer.findViewById(R.id.tv_append));
        Activity append = AppRun.follow();
        AppRun.click(append.findViewById(R.id.title_right_btn));
        assertEquals("请输入追问内容", ShadowToast.getTextOfLatestToast());
        ((EditText) append.findViewById(R.id.append_ask_content)).setText("布洛芬隔多久吃一次？");
        AppRun.click(append.findViewById(R.id.title_right_btn));
        AppRun.settle(backend);
        sent = backend.last("/club/followUp/index");
        assertEquals("布洛芬隔多久吃一次？|8801|7001|5501", sent.params.get("content") + "|" + sent.params.get("rid") + "|" + sent.params.get("did") + "|" + sent.params.get("qid"));
        assertEquals("追问成功", ShadowToast.getTextOfLatestToast());
        assertTrue(append.isFinishing());
    }

    @Test
    public void anUnansweredQuestionTakesMoreDescriptionAndStaysOpenWhenItIsRefused() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/club/userQuesDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                        + "\"question\":{\"id\":5502,\"is_pay\":\"1\",\"q_type\":\"1\",\"q_status\":\"00001\",\"title\":\"膝盖疼\",\"detail\":\"上楼时膝盖疼\",\"picture\":[]},"
                        + "\"answer\":[],\"quanzi\":[]}}")
                .answer(HOST, "/imask/addQues/index", "{\"code\":30002,\"msg\":\"busy\"}");
        Activity detail = AppRun.open(new Intent(AppRun.app(), RewardQuestionActivity.class).putExtra("QID_TAG", "5502"));
        AppRun.settle(backend);
        AppRun.click(detail.findViewById(R.id.btn_ask));
        Activity append = AppRun.follow();
        assertEquals(AppendQuestionActivity.class, append.getClass());
        ((EditText) append.findViewById(R.id.append_question_content)).setText("晚上也疼，没有外伤");
        AppRun.click(append.findViewById(R.id.title_right_btn));
        AppRun.settle(backend);
        assertEquals("追问失败", ShadowToast.getTextOfLatestToast());
        assertFalse(append.isFinishing());
        backend.answer(HOST, "/imask/addQues/index", "{\"code\":10000,\"msg\":\"ok\"}");
        AppRun.click(append.findViewById(R.id.title_right_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/addQues/index");
        assertEquals("5502|晚上也疼，没有外伤", sent.params.get("qid") + "|" + sent.params.get("content"));
        assertEquals("追加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(append.isFinishing());
    }
}
