package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
    }
}
