/*
 * Opens DocQuestionDetailIMActivity through its static startActivity with "A-31" and no scripted
 * answers, then checks its quick-consultation notice and its back button. The tap on
 * message_notice is checked on the application's shadow rather than the page's, and it must record
 * SpecialDocVisitActivity as the next started activity.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A doctor's answered question: its notice leads to quick consultation, its back button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocQuestionDetailIMActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before the test, which calls exampleBackend() again to settle.
        AppRun.exampleBackend();
    }

    @Test
    public void theNoticeOpensQuickConsultationAndBackClosesThePage() throws Exception {
        DocQuestionDetailIMActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "A-31");
        Activity detail = AppRun.follow();
        // Settles the StubBackend before the notice text is read from the page.
        AppRun.settle(AppRun.exampleBackend());
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("医生忙？试试快速问诊，更快得到回复"));
        AppRun.tap(detail.findViewById(R.id.message_notice));
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(SpecialDocVisitActivity.class.getName(), next.getComponent().getClassName());
        AppRun.tap(detail.findViewById(R.id.back));
        // The back button must finish the detail page itself.
        assertTrue(detail.isFinishing());
    }
}
