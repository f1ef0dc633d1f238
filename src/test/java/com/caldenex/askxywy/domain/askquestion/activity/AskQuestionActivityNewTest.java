package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** The other chat of a paid question: a follow-up is written and sent by its send button. */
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
}
