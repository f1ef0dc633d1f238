/*
 * Exercises the newer chat screen for a paid question through a stub HTTP backend and a stub IM
 * server. One test checks that a follow-up goes out only when text was typed, carrying the qid and
 * the text. The other pushes a doctor's message through the IM stub and polls the chat's adapter
 * until the reply appears. It then checks the connect and acknowledgement frames the client wrote.
 * Both log in first, and the login's user id 900 is the uid expected in those frames.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.model.entity.DoctorBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;
import stub.backend.StubIm;

/** The chat of a paid question: a follow-up is written and sent by the send button; the doctor's replies arrive over the IM socket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskQuestionActivityV1Test {

    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void aFollowUpIsSentByTappingSendAndAnEmptyOneIsNot() throws Exception {
        // Answers the detail, message-list and follow-up endpoints up front, so the screen loads
        // fully and a send meets success.
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/quesDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                        + "\"doctor\":{\"name\":\"周明\",\"hsptName\":\"市第一医院\",\"jobTitleName\":\"主任医师\",\"photo\":\"\",\"depaPname\":\"儿科\",\"did\":\"7001\"},"
                        + "\"remain_ask_times\":4,\"remain_time\":30,\"status\":\"2\",\"closed\":\"0\",\"reply_accept\":1,\"type\":\"3\",\"amount\":\"20\","
                        + "\"patient_name\":\"李华\",\"patient_age\":\"3\",\"patient_sex\":\"1\"}}")
                .answer(HOST, "/imask/getMsg/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[]}}")
                .answer(HOST, "/imask/followUp/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{}}");
        SpecialDocVisitActivityTest.logIn();
        DoctorBean doctor = new DoctorBean();
        doctor.setDoctor_id("7001");
        doctor.setName("周明");
        // Starts the chat for qid 5801 with an order id and the doctor. The detail's answer then
        // makes the designated-doctor label appear among the rendered texts.
        AskQuestionActivityV1.start(Robolectric.buildActivity(Activity.class).setup().get(), "5801", "OD-5801", doctor, 3, "2", "0");
        Activity chat = AppRun.follow();
        AppRun.settle(backend);
        assertEquals("5801", backend.last("/imask/quesDetail/index").params.get("qid"));
        assertTrue(AppRun.texts(chat.getWindow().getDecorView()).contains("指定医生"));

        // nothing written: nothing sent
        StubBackend.Recorded before = backend.last("/imask/followUp/index");
        // With the box empty, the last followUp record must stay the very same object after the
        // touch and settle.
        AppRun.touch(chat.findViewById(R.id.send_btn));
        AppRun.settle(backend);
        assertSame(before, backend.last("/imask/followUp/index"));

        EditText input = (EditText) chat.findViewById(R.id.input_edit);
        AppRun.tap(input);
        input.setText("吃了退烧药还是39度怎么办？");
        AppRun.touch(chat.findViewById(R.id.send_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/followUp/index");
        // One joined string checks both the qid passed to start and the typed text.
        assertEquals("5801|吃了退烧药还是39度怎么办？", sent.params.get("qid") + "|" + sent.params.get("content"));
        // A successful send clears the input box.
        assertEquals("", input.getText().toString());
    }

    /** The texts of the chat's bubbles of this type (2: the doctor's words, 1: the asker's). */
    private static List<String> bubbles(AskQuestionActivityV1 chat, int type) {
        List<String> texts = new ArrayList<>();
        // Reads the adapter's items rather than views on screen, so every message in the list is
        // counted.
        for (AskQuestionBean bean : chat.adapter.getItems()) {
            if (bean.getType() == type) {
                texts.add(bean.getContent());
            }
        }
        return texts;
    }

    @Test
    public void aDoctorsReplyOverTheImSocketShowsInTheOpenChat() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/quesDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"doctor\":{\"name\":\"郑强\",\"hsptName\":\"城东医院\","
                        + "\"jobTitleName\":\"主任医师\",\"photo\":\"\",\"depaPname\":\"儿科\",\"did\":\"7003\"},\"remain_time\":40,\"status\":\"2\","
                        + "\"closed\":\"0\",\"reply_accept\":1,\"type\":\"3\",\"amount\":\"20\",\"patient_name\":\"李华\",\"patient_age\":\"5\",\"patient_sex\":\"1\"}}")
                .answer(HOST, "/imask/getMsg/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                        + "{\"q_a\":\"2\",\"content\":[{\"type\":\"0\",\"text\":\"孩子发烧三天了，晚上咳嗽得厉害\"}]}]}}");
        // Holds the backend's IM stub; it is used later to push a message to user 900 and to read
        // the frames the client sent.
        StubIm im = backend.im();
        SpecialDocVisitActivityTest.logIn();
        DoctorBean doctor = new DoctorBean();
        doctor.setDoctor_id("7003");
        doctor.setName("郑强");
        AskQuestionActivityV1.start(Robolectric.buildActivity(Activity.class).setup().get(), "6601", "", doctor, 3, "2", "0");
        AskQuestionActivityV1 chat = (AskQuestionActivityV1) AppRun.follow();
        AppRun.settle(backend);
        // The asker's bubbles are a patient line built from name, sex 1 shown as male, and age 5,
        // followed by the getMsg entry. That entry has q_a 2, and it is shown on the asker's side
        // with type 1.
        assertEquals("[患者： 李华  男  5岁, 孩子发烧三天了，晚上咳嗽得厉害]", bubbles(chat, 1).toString());

        // the doctor answers: the IM server pushes the reply to the asker's socket, the chat shows it
        String reply = "多喝水，观察体温，超过38度5再来复诊。";
        // The pushed frame names the open question 6601 and carries a text content; it is
        // addressed to uid 900, the logged-in user.
        im.push("900", "{\"act\":\"PUB\",\"id\":\"m-1\",\"body\":{\"type\":\"101002\",\"qid\":\"6601\","
                + "\"content\":{\"type\":\"text\",\"text\":\"" + reply + "\"}}}");
        // The reply comes in without a request the test can settle on. The loop therefore polls up
        // to 200 times, sleeping 50 ms and waiting 50 ms each round, and stops as soon as a doctor
        // bubble exists.
        for (int i = 0; i < 200 && bubbles(chat, 2).isEmpty(); i++) {
            Thread.sleep(50);
            AppRun.waitFor(Duration.ofMillis(50));
        }
        assertEquals("[" + reply + "]", bubbles(chat, 2).toString());
        // The client connects with the logged-in uid and acknowledges the push by echoing its id
        // m-1 in a PUB_ACK frame.
        assertEquals("{\"act\":\"CONNECT\",\"uid\":\"900\"}", im.last("CONNECT").text);
        assertEquals("{\"act\":\"PUB_ACK\",\"uid\":\"900\",\"id\":\"m-1\"}", im.last("PUB_ACK").text);
    }
}
