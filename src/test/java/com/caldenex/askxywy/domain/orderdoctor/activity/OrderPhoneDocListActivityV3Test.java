/*
 * Opens the doctor list for phone bookings and checks that it asks for the hospital list with type
 * 4 and shows the filter tabs and a doctor row with its score and service count. Then, through the
 * filter panel, it picks a department and its child, and checks that the list is asked for again
 * with that department and that the panel closes. The tap helper waits for the panel's lists to
 * lay out before tapping a row.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderPhoneDocListActivityV3Test {

    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    /**
     * Waits 100 ms so the list just shown has its rows laid out. A row that is not laid out yet
     * makes getChildAt return null and the tap fail.
     */
    private static void tap(Activity screen, int listId, int row) {
        AppRun.waitFor(Duration.ofMillis(100));
        AppRun.tap(((ViewGroup) screen.findViewById(listId)).getChildAt(row));
    }

    @Test
    public void bookingListsDoctorsForAppointmentsAndADepartmentPickReloadsThem() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        backend.answer(HOST, "/zhuanjia/hospital/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":\"51\",\"name\":\"东城第一医院\"}]}}");
        backend.answer(HOST, "/zhuanjia/plusDoctor/mini", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"user_id\":\"9001\",\"name\":\"王明\",\"clinic\":\"主任医师\",\"first_depart\":\"内科\",\"second_depart\":\"心血管内科\","
                + "\"hospital\":\"东城第一医院\",\"rank\":\"三甲\",\"goodat\":\"高血压\",\"statistics\":{\"evaluation\":\"4.8\",\"helps\":\"120\"}}]}}");
        Activity screen = AppRun.open(new Intent(AppRun.app(), OrderPhoneDocListActivityV3.class));
        AppRun.settle(backend);
        assertEquals("4", backend.last("/zhuanjia/hospital/list").params.get("type"));
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("预约挂号") && texts.contains("全部地区") && texts.contains("全部科室"));
        // The score and count are shown with their labels, built from the statistics fields
        // evaluation and helps.
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("心血管内科") && texts.contains("综合评分：4.8") && texts.contains("服务人数：120"));

        // the department tab: 内科 on the left, then 心血管内科 among its children
        AppRun.tap(((ViewGroup) screen.findViewById(R.id.tabContainer)).getChildAt(5));
        // Picks from the left list, then from the right list that the left pick fills, per the
        // comment above.
        tap(screen, R.id.firstLeftLV, 1);
        tap(screen, R.id.firstRightLV, 1);
        AppRun.settle(backend);
        // The filter panel closes after the pick.
        assertEquals(View.GONE, screen.findViewById(R.id.choicLayout).getVisibility());
        // The reload sends the picked child department in subject2.
        assertEquals("11", backend.last("/zhuanjia/plusDoctor/mini").params.get("subject2"));
        texts = AppRun.texts(screen.getWindow().getDecorView());
        // The tab now shows the picked department, while the region tab is unchanged.
        assertTrue(texts.toString(), texts.contains("心血管内科") && texts.contains("全部地区"));
    }
}
