package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.time.Duration;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyDoctorListActivityTest {

    private static final String HOST = "api.wws.healthsite.example";
    private static final String LIST = "/familyDoctor/doctor/list";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    private static String asked(StubBackend backend) {
        Map<String, String> params = backend.last(LIST).params;
        return params.get("subject1") + "/" + params.get("subject2") + " " + params.get("area1") + "/" + params.get("area2");
    }

    /** The words on the filter tabs. */
    private static String tabs(Activity screen) {
        ViewGroup row = (ViewGroup) screen.findViewById(R.id.line_tab_container);
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i += 2) {
            words.append(((TextView) row.getChildAt(i).findViewById(R.id.value_text_view)).getText()).append('|');
        }
        return words.toString();
    }

    @Test
    public void familyDoctorsAreAskedForByTheDepartmentAndAreaCodesOfTheShippedFiles() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, LIST, "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        // a care topic (skin) opens the list on its department and sub-department, all areas
        Activity topics = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyDoctorListActivity.startWithLevels(topics, "306", "314");
        Activity screen = AppRun.follow();
        AppRun.settle(backend);
        assertEquals("314/306 0/0", asked(backend));
        assertEquals("皮肤科|全部医院|全部职称|综合排序|", tabs(screen));

        // all doctors: every department and area
        FamilyDoctorListActivity.start(topics);
        screen = AppRun.follow();
        AppRun.settle(backend);
        assertEquals("0/0 0/0", asked(backend));
        assertEquals("全部科室|全部医院|全部职称|综合排序|", tabs(screen));

        // a person picks 内科 / 心血管内科 on the department tab, then 北京 / 海淀区 on the area tab
        pick(screen, 0, 1, 1);
        AppRun.settle(backend);
        assertEquals("273/272 0/0", asked(backend));
        pick(screen, 1, 1, 2);
        AppRun.settle(backend);
        assertEquals("273/272 102/1", asked(backend));
        assertEquals("心血管内科|海淀区|全部职称|综合排序|", tabs(screen));
    }

    /** Taps the filter tab, then the row of its left list and of its right list. */
    private static void pick(Activity screen, int tab, int left, int right) {
        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.line_tab_container);
        AppRun.tap(tabs.getChildAt(tab * 2));
        AppRun.waitFor(Duration.ofMillis(100));
        AppRun.touch(((ViewGroup) screen.findViewById(R.id.line_first_lv)).getChildAt(left));
        AppRun.touch(((ViewGroup) screen.findViewById(R.id.line_first_p_lv)).getChildAt(right));
        AppRun.waitFor(Duration.ofMillis(500));
    }
}
