/*
 * Checks that the evaluation list screen asks the stubbed backend for one doctor's comments and
 * shows what comes back. The doctor id goes in as the intent extra "did" and must reach the
 * request as "doctor_id". The one stubbed entry's patient name, content and time must then be
 * found among the window's texts.
 */
package com.caldenex.askxywy.domain.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EstimateListActivityTest {

    /**
     * Gets the shared example backend once for the class, before any activity is built. The test
     * then calls exampleBackend again to add its own answer for the comment path.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void aDoctorsEvaluationsAreListedWithThePatientAndTime() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/doctor/doctorCommon/comment",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"evaluation\":{\"list\":[{\"content\":\"讲解很清楚\","
                        + "\"username\":\"李女士\",\"addtime_str\":\"2026-12-01\",\"effect\":\"4\",\"attitude\":\"5\"}]}}}");
        // as the doctor card opens it
        Intent intent = new Intent(AppRun.app(), EstimateListActivity.class).putExtra("did", "d12");
        Activity activity = Robolectric.buildActivity(EstimateListActivity.class, intent).setup().get();
        AppRun.settle(backend);
        // Reading the id back from the last recorded request shows that the extra was passed
        // through, not only that some request was made.
        assertEquals("d12", backend.last("/doctor/doctorCommon/comment").params.get("doctor_id"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        // The patient name is shown with the "患者：" prefix, so the prefixed string is what must
        // match. The whole text list is the failure message.
        assertTrue(texts.toString(), texts.contains("患者：李女士") && texts.contains("讲解很清楚") && texts.contains("2026-12-01"));
    }
}
