/*
 * Submits a rating for a doctor's answer on DoctorServiceEstimateActivity, which is built directly
 * with the qid, did, name and head extras. It checks both the request to "/imask/evaluate/index"
 * and how the screen reacts. The first answer carries code -3 with a message, which must be
 * toasted while the screen stays open. The re-scripted answer with code 10000 makes the next
 * submit finish the screen.
 */
package com.caldenex.askxywy.domain.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.Map;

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
public class DoctorServiceEstimateActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before the test, which calls exampleBackend() again for the StubBackend it
        // scripts.
        AppRun.exampleBackend();
    }

    @Test
    public void theRatingsAndCommentAreSentAndOnlyASuccessClosesTheScreen() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/imask/evaluate/index", "{\"code\":-3,\"msg\":\"已评价过\"}");
        // as the question screens open it
        Intent intent = new Intent(AppRun.app(), DoctorServiceEstimateActivity.class)
                .putExtra("qid", "q77").putExtra("did", "d12").putExtra("name", "王医生").putExtra("head", "");
        DoctorServiceEstimateActivity activity = Robolectric.buildActivity(DoctorServiceEstimateActivity.class, intent).setup().get();
        assertTrue(AppRun.texts(activity.getWindow().getDecorView()).contains("王医生"));
        // Worked example: tapping child 2 of the speed bar, the third item, sends speed "3.0",
        // while the untouched star and communicate ratings go out as "5.0".
        AppRun.tap(((ViewGroup) activity.findViewById(R.id.speed)).getChildAt(2));
        ((TextView) activity.findViewById(R.id.comment)).setText("  回复很耐心 ");
        AppRun.tap(activity.findViewById(R.id.submit));
        AppRun.settle(backend);
        Map<String, String> sent = backend.last("/imask/evaluate/index").params;
        assertEquals("q77", sent.get("qid"));
        assertEquals("d12", sent.get("did"));
        assertEquals("回复很耐心", sent.get("content"));
        assertEquals("5.0", sent.get("star"));
        assertEquals("3.0", sent.get("speed"));
        assertEquals("5.0", sent.get("communicate"));
        assertEquals("已评价过", ShadowToast.getTextOfLatestToast());
        // After the code -3 answer the screen must still be open.
        assertFalse(activity.isFinishing());

        backend.answer(HOST, "/imask/evaluate/index", "{\"code\":10000,\"msg\":\"ok\"}");
        AppRun.tap(activity.findViewById(R.id.submit));
        AppRun.settle(backend);
        assertTrue(activity.isFinishing());
        // The screen finishes with result code 0, which equals Activity.RESULT_CANCELED.
        assertEquals(0, shadowOf(activity).getResultCode());
    }
}
