/*
 * Covers the expert doctor screen, started the way the home screen starts it, with the hot-doctor
 * endpoint stubbed to one doctor by openExpertsWithOneDoctor. The first test checks the page size
 * sent, the listed doctor and what the phone expert button starts. The second re-answers the same
 * endpoint with a different doctor and calls onRefresh directly. It then expects the new answer to
 * replace the old list rather than add to it.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.io.IOException;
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
public class ExpertDoctorOrderActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void theExpertsScreenListsHotDoctorsAndItsPhoneButtonOpensThePhoneDoctorList() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity experts = openExpertsWithOneDoctor(backend);
        assertEquals(ExpertDoctorOrderActivity.class, experts.getClass());
        // The screen asks for up to 1000 hot doctors in one page, and the page size is sent as a
        // string param.
        assertEquals("1000", backend.last("/zhuanjia/hotDoctor/index").params.get("pagesize"));
        List<String> texts = AppRun.texts(experts.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("找专家") && texts.contains("郑和"));

        AppRun.tap(experts.findViewById(R.id.press_phone_expert_doctor_btn));
        Intent next = shadowOf(experts).getNextStartedActivity();
        assertEquals(OrderPhoneDocListActivityV1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pullingTheExpertsDownShowsTheHotDoctorsTheServerNowGives() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity experts = openExpertsWithOneDoctor(backend);
        assertTrue(AppRun.texts(experts.getWindow().getDecorView()).contains("郑和"));

        // Replaces the backend's answer for this path, so the refresh request gets a different
        // doctor.
        backend.answer("api.wws.healthsite.example", "/zhuanjia/hotDoctor/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"did\":\"8302\",\"realname\":\"李青\",\"hospital\":\"南湖中心医院\",\"job\":\"主任医师\",\"subject\":\"外科\","
                + "\"speciality\":\"骨折\",\"amount\":\"29.9\",\"h_num\":\"66\"}]}}");
        // what the list's pull-to-refresh view calls once the person has pulled it down far enough
        // (its spinner's animation, after which it calls, doesn't run off a real screen)
        ((ExpertDoctorOrderActivity) experts).onRefresh();
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(experts.getWindow().getDecorView());
        // The old doctor must be gone, which shows that refresh replaces the list rather than
        // appending to it.
        assertTrue(texts.toString(), texts.contains("李青") && !texts.contains("郑和"));
    }

    /** The server gives one hot doctor, 郑和; the experts screen is opened as the home screen's 预约专家 opens it. */
    private static Activity openExpertsWithOneDoctor(StubBackend backend) throws Exception {
        // The answer is set before the screen starts, because the screen asks for hot doctors as
        // it opens.
        backend.answer("api.wws.healthsite.example", "/zhuanjia/hotDoctor/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"did\":\"8301\",\"realname\":\"郑和\",\"hospital\":\"南湖中心医院\",\"job\":\"主任医师\",\"subject\":\"内科\","
                + "\"speciality\":\"胃炎\",\"amount\":\"19.9\",\"h_num\":\"88\"}]}}");
        ExpertDoctorOrderActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        Activity experts = AppRun.follow();
        AppRun.settle(backend);
        return experts;
    }
}
