/*
 * Robolectric tests for finding hospitals and for one hospital's page. The first test checks the
 * list, the level filter's request parameter and the empty-list message. The second follows a list
 * row to the hospital page and checks its counts, its department rows, and the starts of the
 * doctor list and the introduction. Answers are registered on the stub backend before the tap or
 * open that requests them, and settle delivers them.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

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
public class HospitalListActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void findingHospitalsListsThemAndALevelWithNoneSaysSo() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // province and city are expected joined without a separator, as "北京东城区".
        backend.answer(HOST, "/zhuanjia/hospital/area", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":\"7\",\"name\":\"东城第一医院\",\"level\":\"三级甲等\",\"kind\":\"综合医院\",\"info\":\"急诊 24 小时\",\"province\":\"北京\",\"city\":\"东城区\"}]}}");
        Activity screen = AppRun.open(new Intent(AppRun.app(), HospitalListActivity.class));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("找医院") && texts.contains("东城第一医院") && texts.contains("北京东城区"));
        assertFalse(texts.toString(), texts.contains("暂无相关医院"));
        // With no level picked, the first request sends level "0".
        assertEquals("0", backend.last("/zhuanjia/hospital/area").params.get("level"));

        // the level tab (after its divider) opens the levels; the person picks the second one
        backend.answer(HOST, "/zhuanjia/hospital/area", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        AppRun.tap(((ViewGroup) screen.findViewById(R.id.tab_container)).getChildAt(3));
        // The wait lets the level dropdown be laid out before its row is tapped.
        AppRun.waitFor(java.time.Duration.ofMillis(100));
        AppRun.tap(((ViewGroup) screen.findViewById(R.id.first_right_lv)).getChildAt(1));
        AppRun.settle(backend);
        // Row 1 of the level list is sent as level "1", and the tab then shows that level's name
        // 三级甲等.
        assertEquals("1", backend.last("/zhuanjia/hospital/area").params.get("level"));
        texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("三级甲等") && texts.contains("暂无相关医院"));
    }
    @Test
    public void aHospitalsPageShowsItsDepartmentsAndLeadsToItsDoctorsAndIntroduction() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        backend.answer(HOST, "/zhuanjia/hospital/area", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":\"51\",\"dr_id\":\"51\",\"name\":\"东城第一医院\",\"level\":\"三级甲等\",\"province\":\"北京\",\"city\":\"东城区\"}]}}");
        // The counts on the page come from this answer: 15 from "service", and 310 and 28 from
        // "statistics".
        backend.answer(HOST, "/zhuanjia/hospital/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"51\",\"name\":\"东城第一医院\","
                + "\"rank\":\"三级甲等\",\"tel\":\"010-1111\",\"introduce\":\"建于1921年。\",\"service\":[{\"work_id\":\"4\",\"doc_num\":\"15\"}],"
                + "\"statistics\":{\"subject_num\":\"28\",\"doc_num\":\"310\"},\"main_subject\":{\"doc_num\":\"40\",\"list\":[{\"id\":\"1\",\"name\":\"心内科\"}]},"
                + "\"subject\":[{\"id\":\"10\",\"name\":\"内科学部\",\"doc_num\":\"90\",\"sub\":[{\"id\":\"101\",\"name\":\"消化内科\"}]},"
                + "{\"id\":\"20\",\"name\":\"外科学部\",\"doc_num\":\"60\",\"sub\":[{\"id\":\"201\",\"name\":\"骨科\"}]}]}}");
        Activity list = AppRun.open(new Intent(AppRun.app(), HospitalListActivity.class));
        AppRun.settle(backend);
        // A row is tapped on its root view, which opens the hospital page for that row.
        AppRun.tap(((ViewGroup) list.findViewById(R.id.main_lv)).getChildAt(0).findViewById(R.id.root));
        Activity hospital = AppRun.follow();
        AppRun.settle(backend);
        // The page asks for the detail with the row's id "51".
        assertEquals("51", backend.last("/zhuanjia/hospital/detail").params.get("id"));
        List<String> texts = AppRun.texts(hospital.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("15 位医生可预约") && texts.contains("310位医生") && texts.contains("28个科室"));
        // each department's name and doctor count lie inside the screen's width
        ViewGroup departments = (ViewGroup) hospital.findViewById(R.id.depart_ll);
        // One row for each of the two "subject" entries.
        assertEquals(2, departments.getChildCount());
        for (int i = 0; i < 2; i++) {
            for (int id : new int[] {R.id.deptname, R.id.doctor_count}) {
                android.view.View shown = departments.getChildAt(i).findViewById(id);
                android.graphics.Rect place = new android.graphics.Rect();
                // The visible rectangle must be as wide as the view itself, so neither the name
                // nor the count is clipped at the screen edge.
                assertTrue(i + " " + place, shown.getGlobalVisibleRect(place) && place.width() == shown.getWidth());
            }
        }
        // A department's doctor count reads "(90 位医生)", and its sub-department names are listed as
        // well.
        assertTrue(texts.toString(), texts.contains("内科学部") && texts.contains("(90 位医生)") && texts.contains("消化内科"));

        AppRun.tap(hospital.findViewById(R.id.doc_list_rl));
        // The doctor list start is checked only by class name on the page's shadow, not followed.
        assertEquals(HotDocListActivityV3.class.getName(), org.robolectric.Shadows.shadowOf(hospital).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(hospital.findViewById(R.id.introduce_tv));
        Activity introduction = AppRun.follow();
        assertTrue(AppRun.texts(introduction.getWindow().getDecorView()).contains("建于1921年。"));
        // title_back finishes the introduction and hospital_back finishes the page.
        AppRun.tap(introduction.findViewById(R.id.title_back));
        assertTrue(introduction.isFinishing());
        AppRun.tap(hospital.findViewById(R.id.hospital_back));
        assertTrue(hospital.isFinishing());
    }
}
