/*
 * Runs two checks of PhoneDocListActivity. Reached from MainActivity opened on fragment 1 through
 * phone_doc_more, its title must be visible near the top, and its left image must finish it.
 * Opened with department and location extras, its filter request must carry four numeric ids and
 * no price. Touching the first doctor row must then start DocPageActivity with that doctor's
 * userid and the phone-consult service.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;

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
public class PhoneDocListActivityTest {
    /**
     * Host under which the filter answer is registered.
     */
    static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void findingPhoneDoctorsOpensUnderItsTitleBarWhichGoesBack() throws Exception {
        Activity main = AppRun.open(new Intent(AppRun.app(), MainActivity.class).putExtra("init_fragment", 1));
        AppRun.settle(AppRun.exampleBackend());
        // Empties the started-activity queue of whatever the main screen started while settling,
        // so only what the tap starts remains.
        shadowOf(main).clearNextStartedActivities();
        AppRun.tap(main.findViewById(R.id.phone_doc_more));
        Activity doctors = AppRun.follow();
        AppRun.settle(AppRun.exampleBackend());
        assertEquals(PhoneDocListActivity.class, doctors.getClass());
        View title = doctors.findViewById(R.id.title_text);
        Rect place = new Rect();
        // The title must be visible, have height and begin within the top 100 pixels, so it is not
        // pushed down below other content.
        assertTrue(title.getGlobalVisibleRect(place) && place.top < 100 && place.height() > 0);
        List<String> texts = AppRun.texts(doctors.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("电话医生"));
        AppRun.tap(doctors.findViewById(R.id.title_left_image));
        assertTrue(doctors.isFinishing());
    }

    @Test
    public void theFiltersGoOutUnderTheirNamesAndATappedDoctorOpensHisPage() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/phoneDoctor/doctor/filter", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"doctor_id\":\"8001\",\"userid\":\"9001\",\"name\":\"王明\",\"title\":\"主任医师\",\"depart\":\"心血管内科\","
                + "\"hospital\":\"北京东城第一医院\",\"goodat\":\"高血压\",\"fee\":[]}]}}");
        // 内科(1)/心血管内科(101) and 北京(1)/北京东城第一医院(101), as the screen takes them when it opens
        Activity screen = AppRun.open(new Intent(AppRun.app(), PhoneDocListActivity.class).putExtra("level_1", "1").putExtra("level_2", "101")
                .putExtra("province", "北京").putExtra("hospital", "北京东城第一医院"));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/phoneDoctor/doctor/filter");
        // The four params are joined with spaces so one assertion shows all of them. The
        // department codes pass through as 1 and 101, while the province and hospital go in as
        // names and must go out as ids 1 and 101.
        assertEquals("1 101 1 101", sent.params.get("subject1") + " " + sent.params.get("subject2") + " "
                + sent.params.get("province") + " " + sent.params.get("hospital_id"));
        // No price extra was given, so no price filter may be sent.
        assertNull(sent.params.get("price"));

        // the list's first doctor, below its two header rows, is tapped where it shows (the list
        // hears its rows' taps itself)
        ListView list = ((PhoneDocListActivity) screen).mMainView.mMainLV;
        // Adapter position 2 is the first doctor. Subtracting the first visible position gives the
        // child index; for example, with position 0 on screen the row is child 2.
        View row = list.getChildAt(2 - list.getFirstVisiblePosition());
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("王明"));
        AppRun.touch(row);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocPageActivity.class.getName(), page.getComponent().getClassName());
        // doc_uid must be the userid 9001, not the doctor_id 8001.
        assertEquals("9001 电话咨询", page.getStringExtra("doc_uid") + " " + page.getStringExtra("service"));
    }
}
