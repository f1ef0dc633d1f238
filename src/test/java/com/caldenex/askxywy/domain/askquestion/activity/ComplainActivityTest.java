/*
 * Tests the complaint screen that a question screen opens for a result. open() calls
 * ComplainActivity.start from a bare activity, then launches the intent that call recorded. One
 * test checks that a short complaint is refused with a toast and a long one is posted with the
 * question and doctor ids. The other checks that back simply finishes the screen.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ComplainActivityTest {

    private static final String PATH = "/imask/complain/index";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    private static Activity open() throws Exception {
        Activity question = Robolectric.buildActivity(Activity.class).setup().get();
        // 301 and 88 come back as the qid and did params of the complaint; the 7 is not checked.
        ComplainActivity.start(question, 7, "301", "88");
        // The intent is read from the caller's recorded for-result starts and opened directly.
        return AppRun.open(shadowOf(question).getNextStartedActivityForResult().intent);
    }

    @Test
    public void aComplaintOfTwentyFiveCharactersIsSentAboutTheQuestionAndItsDoctor() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", PATH, "{\"code\":10000,\"msg\":\"ok\"}");
        Activity complain = open();
        EditText input = complain.findViewById(R.id.ca_input);
        input.setText("医生回复太慢");
        AppRun.tap(complain.findViewById(R.id.ca_submit));
        // Six characters fall below the 25-character minimum the toast names. Every recorded
        // request is searched for that content, because the endpoint may hold requests from other
        // tests.
        assertEquals("至少输入25个汉字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests().stream().filter(r -> "医生回复太慢".equals(r.params.get("content"))).count());

        // This text is 32 characters, counting its two commas, which clears the minimum.
        input.setText("医生回复太慢，而且回答的内容和我的问题没有关系，希望平台核实处理");
        AppRun.tap(complain.findViewById(R.id.ca_submit));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last(PATH);
        assertEquals("301", sent.params.get("qid"));
        assertEquals("88", sent.params.get("did"));
        assertTrue(complain.isFinishing());
        // On success the screen finishes and hands its caller result code 1.
        assertEquals(1, shadowOf(complain).getResultCode());
    }

    @Test
    public void backLeavesWithoutComplaining() throws Exception {
        Activity complain = open();
        AppRun.tap(complain.findViewById(R.id.ca_back));
        assertTrue(complain.isFinishing());
    }
}
