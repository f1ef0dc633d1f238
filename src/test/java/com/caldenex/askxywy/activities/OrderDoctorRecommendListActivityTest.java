/*
 * Opens OrderDoctorRecommendListActivity with a DoctorBean extra and answers the recommend request
 * with one canned doctor. The request must carry the passed doctor's id, and the header must show
 * the passed doctor's name and hospital. The first list row must show the recommended doctor, his
 * good-at text with its prefix and his help count. Tapping the row must start
 * PhoneDoctorCardActivity, and the title bar's right layout must finish the screen.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderDoctorRecommendListActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void theRecommendedDoctorsForBookingAreListedAndATapOpensOnesCard() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // The answer is registered before the screen opens, because the request is checked right
        // after the screen settles.
        backend.answer("api.wws.healthsite.example", "/zhuanjia/plusDoctor/recommend", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"6002\",\"name\":\"周静\",\"title\":\"副主任医师\",\"depart\":\"心内科\",\"hospital\":\"南湖中心医院\",\"level\":\"三甲\","
                + "\"help_num\":\"88\",\"goodat\":\"心律失常\",\"evaluation\":\"4\"}]}");
        // Only three fields are set: the id must reach the request as doctor_id, and the name and
        // hospital must appear in the header.
        DoctorBean asked = new DoctorBean();
        asked.setDoctor_id("6001");
        asked.setName("王明");
        asked.setHospital("东城第一医院");
        Activity screen = AppRun.open(new Intent(AppRun.app(), OrderDoctorRecommendListActivity.class).putExtra("DoctorBean", asked));
        AppRun.settle(backend);
        // The request must carry 6001, the id of the doctor passed in, not 6002, the id of the
        // doctor recommended back.
        assertEquals("6001", backend.last("/zhuanjia/plusDoctor/recommend").params.get("doctor_id"));
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("预约挂号") && texts.contains("王明") && texts.contains("东城第一医院"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recommend_doctor_list_rv);
        List<String> row = AppRun.texts(list.getChildAt(0));
        // goodat arrives as a bare value and must show with the "擅长: " prefix, while help_num 88
        // shows unchanged.
        assertTrue(row.toString(), row.contains("周静") && row.contains("南湖中心医院") && row.contains("擅长: 心律失常") && row.contains("88"));

        AppRun.tap(list.getChildAt(0));
        assertEquals(PhoneDoctorCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen is expected to close from the view with id commond_title_right_more_layout.
        AppRun.tap(screen.findViewById(R.id.commond_title_right_more_layout));
        assertTrue(screen.isFinishing());
    }
}
