package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.pay.PayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** The other chat of a paid question: a follow-up is written and sent by its send button; a closed question is asked again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskQuestionActivityNewTest {

    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void aFollowUpWrittenInTheChatIsSentByTouchingSend() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/quesDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                        + "\"doctor\":{\"name\":\"周明\",\"hsptName\":\"市第一医院\",\"jobTitleName\":\"主任医师\",\"photo\":\"\",\"depaPname\":\"儿科\",\"did\":\"7001\"},"
                        + "\"remain_ask_times\":4,\"remain_time\":30,\"status\":\"2\",\"closed\":\"0\",\"reply_accept\":1,\"type\":\"3\",\"amount\":\"20\","
                        + "\"patient_name\":\"李华\",\"patient_age\":\"3\",\"patient_sex\":\"1\"}}")
                .answer(HOST, "/imask/getMsg/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[]}}")
                .answer(HOST, "/imask/addQues/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{}}");
        SpecialDocVisitActivityTest.logIn();
        AskQuestionActivityNew.launchWithType(Robolectric.buildActivity(Activity.class).setup().get(), "5802", "OD-5802", 2, 3);
        Activity chat = AppRun.follow();
        AppRun.settle(backend);
        EditText input = (EditText) chat.findViewById(R.id.inputContent);
        AppRun.tap(input);
        input.setText("药吃完了还要复查吗？");
        AskQuestionActivityV1Test.touch(chat, chat.findViewById(R.id.btn_send));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/addQues/index");
        assertEquals("5802|药吃完了还要复查吗？", sent.params.get("qid") + "|" + sent.params.get("content"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void askingAgainAfterAClosedQuestionOrdersTheDoctorAndGoesOnToPayment() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/quesDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"doctor\":{\"name\":\"郑强\","
                        + "\"hsptName\":\"城东医院\",\"jobTitleName\":\"主任医师\",\"photo\":\"\",\"depaPname\":\"儿科\",\"did\":\"7003\","
                        + "\"ask_amount\":\"30\"},\"remain_ask_times\":0,\"remain_time\":0,\"status\":\"4\",\"reply_accept\":1,\"type\":\"1\"}}")
                .answer(HOST, "/imask/getMsg/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":[]}")
                .answer(HOST, "/pay/order/create", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"status\":\"1\",\"order_id\":\"8801\"}}");
        SpecialDocVisitActivityTest.logIn();
        // as the question list opens a closed question
        AskQuestionActivityNew.launchWithFlag(Robolectric.buildActivity(Activity.class).setup().get(), "6602", "5501", 4);
        Activity ask = AppRun.follow();
        AppRun.settle(backend);
        AppRun.tap(ask.findViewById(R.id.btn_ask_again));
        AppRun.settle(backend);
        StubBackend.Recorded order = backend.last("/pay/order/create");
        assertEquals("7003 30", order.params.get("did") + " " + order.params.get("money"));
        Intent pay = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getExtras().toString(), pay.getExtras().toString().contains("8801"));
        assertTrue(ask.isFinishing());
    }
}
