/*
 * Robolectric tests for the family doctor list screen: which department and area codes its
 * requests carry, what its filter tabs read, and how paging behaves after a failure. asked formats
 * the last list request as "subject1/subject2 area1/area2". tabs reads the four tab labels. pick
 * drives a tab's two-level dropdown, and dragUp scrolls the list far enough to ask for the next
 * page. Every step that sends a request is followed by AppRun.settle, so asked always sees the
 * newest request.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
        // last returns the most recent recorded request to the list path; a missing parameter
        // would print as "null".
        Map<String, String> params = backend.last(LIST).params;
        return params.get("subject1") + "/" + params.get("subject2") + " " + params.get("area1") + "/" + params.get("area2");
    }

    /** The words on the filter tabs. */
    private static String tabs(Activity screen) {
        ViewGroup row = (ViewGroup) screen.findViewById(R.id.line_tab_container);
        StringBuilder words = new StringBuilder();
        // Tab labels sit at even indices with other children between them, the same layout pick
        // assumes with tab * 2. Four tabs give "a|b|c|d|".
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
        // The arguments arrive swapped: ("306", "314") is asked as "314/306 0/0", so the second
        // argument lands in subject1, with both area codes 0.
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
        // After picking, each tab shows the name of its sub-level choice, not its parent.
        assertEquals("心血管内科|海淀区|全部职称|综合排序|", tabs(screen));
    }

    /** Taps the filter tab, then the row of its left list and of its right list. */
    private static void pick(Activity screen, int tab, int left, int right) {
        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.line_tab_container);
        // Tabs sit at even indices.
        AppRun.tap(tabs.getChildAt(tab * 2));
        // The short wait lets the dropdown lists be laid out before their rows are touched.
        AppRun.waitFor(Duration.ofMillis(100));
        AppRun.touch(((ViewGroup) screen.findViewById(R.id.line_first_lv)).getChildAt(left));
        AppRun.touch(((ViewGroup) screen.findViewById(R.id.line_first_p_lv)).getChildAt(right));
        // The longer wait covers the dropdown closing and the new request being sent before the
        // caller settles.
        AppRun.waitFor(Duration.ofMillis(500));
    }

    /** Drags the list up by a finger's stroke from its first row, as a person does to see what comes below. */
    private static void dragUp(ViewGroup list) {
        Rect shown = new Rect();
        // The stroke starts at the centre of the first row's on-screen rectangle. The rectangle is
        // in window coordinates, so the events go to the root view and not to the list.
        list.getChildAt(0).getGlobalVisibleRect(shown);
        View window = list.getRootView();
        long now = SystemClock.uptimeMillis();
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 20 px every 20 ms carry the finger 200 px up in 200 ms; the up event ends
        // there at 400 ms.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y - 20 * i, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x, y - 200, 0));
        // The wait lets any fling finish and the list reach its end, which is what asks for the
        // next page.
        AppRun.waitFor(Duration.ofMillis(500));
    }

    @Test
    public void aNextPageThatFailsKeepsTheDoctorsShownAndIsAskedForAgain() throws Exception {
        // The first page holds one doctor, so one drag reaches the end of the list.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, LIST, "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":\"901\",\"nickname\":\"王安\",\"realname\":\"王安\",\"job\":\"主治医师\",\"department\":\"皮肤科\","
                + "\"hospital\":\"南湖中心医院\",\"h_num\":\"12\",\"speciality\":\"湿疹\",\"product\":[]}]}}");
        FamilyDoctorListActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        Activity screen = AppRun.follow();
        AppRun.settle(backend);
        assertTrue(AppRun.texts(screen.getWindow().getDecorView()).contains("王安"));

        // the person scrolls on while the server is busy
        backend.answer(HOST, LIST, "{\"code\":30000,\"msg\":\"服务繁忙\"}");
        ViewGroup list = (ViewGroup) screen.findViewById(R.id.listview_firstL);
        dragUp(list);
        AppRun.settle(backend);
        // The scroll asked for page 2.
        assertEquals("2", backend.last(LIST).params.get("page"));
        // The failed page must not clear the doctor already shown.
        assertTrue(AppRun.texts(screen.getWindow().getDecorView()).toString(), AppRun.texts(screen.getWindow().getDecorView()).contains("王安"));
        // and once more: the page that failed is asked for again
        dragUp(list);
        AppRun.settle(backend);
        // The second drag asks for page 2 again, so a failure does not advance the page counter.
        assertEquals("2", backend.last(LIST).params.get("page"));
    }
}
