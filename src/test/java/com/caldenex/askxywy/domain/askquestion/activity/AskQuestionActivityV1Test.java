package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** The chat of a paid question: a follow-up is written and sent by the send button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskQuestionActivityV1Test {

    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /** A finger on the view and off it again, at its middle (the chat reads its send button's touches). */
    static void touch(Activity activity, View view) {
        AppRun.tap(view);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aFollowUpIsSentByTappingSendAndAnEmptyOneIsNot() throws Exception {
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
        AskQuestionActivityV1.start(Robolectric.buildActivity(Activity.class).setup().get(), "5801", "OD-5801", doctor, 3, "2", "0");
        Activity chat = AppRun.follow();
        AppRun.settle(backend);
        assertEquals("5801", backend.last("/imask/quesDetail/index").params.get("qid"));
        assertTrue(AppRun.texts(chat.getWindow().getDecorView()).contains("指定医生"));

        // nothing written: nothing sent
        StubBackend.Recorded before = backend.last("/imask/followUp/index");
        touch(chat, chat.findViewById(R.id.send_btn));
        AppRun.settle(backend);
        assertSame(before, backend.last("/imask/followUp/index"));

        EditText input = (EditText) chat.findViewById(R.id.input_edit);
        AppRun.tap(input);
        input.setText("吃了退烧药还是39度怎么办？");
        touch(chat, chat.findViewById(R.id.send_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/followUp/index");
        assertEquals("5801|吃了退烧药还是39度怎么办？", sent.params.get("qid") + "|" + sent.params.get("content"));
        assertEquals("", input.getText().toString());
    }
}
