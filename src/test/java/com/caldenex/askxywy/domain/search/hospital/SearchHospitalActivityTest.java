/*
 * Drives the hospital search screen at a fixed 360×640dp xhdpi size and checks which hospitals
 * each area, type and grade choice leaves on screen, judged by the visible texts. Each test opens
 * the screen through SearchHospitalActivity.start from a bare activity and uses AppRun.follow to
 * get the started screen. The pick helper taps a tab and rows of the two dropdown lists, waiting
 * after each step so the list animation and the search finish before texts are read. A second test
 * checks the check mark on the left list's first row after moving from the tab at child 4 back to
 * the first tab.
 */
package com.caldenex.askxywy.domain.search.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchHospitalActivityTest {

    /**
     * Runs once before any test, so the example backend exists before the first screen is built.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    private static List<String> texts(Activity screen) {
        // Reads from the decor view so toolbar labels, tab titles and result rows all land in one
        // list.
        return AppRun.texts(screen.getWindow().getDecorView());
    }

    /** Taps the tab, then the row of the left list and (if given) of the right list. */
    private static void pick(Activity screen, int tab, int left, int right) {
        // Tabs sit at even child indexes: tab 0 is child 0, tab 1 child 2, tab 2 child 4, and the
        // odd children between them are never tapped.
        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.line_tab_container);
        AppRun.tap(tabs.getChildAt(tab * 2));
        // The short wait lets the dropdown open before its rows are touched.
        AppRun.waitFor(Duration.ofMillis(100));
        AppRun.touch(((ViewGroup) screen.findViewById(R.id.line_first_lv)).getChildAt(left));
        // A negative right skips the second list, though every call in this class passes 0 or
        // more.
        if (right >= 0) {
            AppRun.touch(((ViewGroup) screen.findViewById(R.id.line_first_p_lv)).getChildAt(right));
        }
        // the lists fade out and the search runs
        AppRun.waitFor(Duration.ofMillis(500));
    }

    @Test
    public void nearbyHospitalsAreSearchedByAreaTypeAndGradeFromTheShippedFiles() throws Exception {
        // Any started Activity can launch the search, so a plain Robolectric one is built just to
        // call start.
        SearchHospitalActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        Activity screen = AppRun.follow();
        // the first area (all of 北京) and the first type (综合医院)
        List<String> texts = texts(screen);
        // Before any pick, the results are already limited to the first area and the first type,
        // so the 海淀 中医医院 must be absent.
        assertTrue(texts.toString(), texts.contains("附近医院") && texts.contains("北京") && texts.contains("综合医院")
                && texts.contains("北京东城第一医院") && texts.contains("北京海淀中心医院"));
        assertFalse(texts.toString(), texts.contains("北京海淀中医医院"));

        // area 北京 / 海淀区, then the type 中医医院
        pick(screen, 0, 0, 2);
        texts = texts(screen);
        assertTrue(texts.toString(), texts.contains("海淀区") && texts.contains("北京海淀中心医院"));
        assertFalse(texts.toString(), texts.contains("北京东城第一医院"));
        // Tab 1 (type), left row 0, right row 2 picks 中医医院; the area stays 海淀区, so the general
        // hospital there drops out.
        pick(screen, 1, 0, 2);
        texts = texts(screen);
        assertTrue(texts.toString(), texts.contains("中医医院") && texts.contains("北京海淀中医医院"));
        assertFalse(texts.toString(), texts.contains("北京海淀中心医院"));

        // grade 三级甲等 in all of 上海
        pick(screen, 0, 1, 0);
        // Type tab, left row 1, right row 1 gives the grade 三级甲等, which keeps 黄浦 and drops 徐汇.
        pick(screen, 1, 1, 1);
        texts = texts(screen);
        assertTrue(texts.toString(), texts.contains("上海") && texts.contains("三级甲等") && texts.contains("上海黄浦人民医院"));
        assertFalse(texts.toString(), texts.contains("上海徐汇中心医院"));

        // 一级医院 has none in 上海: the screen says so
        pick(screen, 1, 1, 4);
        texts = texts(screen);
        assertTrue(texts.toString(), texts.contains("没有查询到结果"));
        View list = screen.findViewById(R.id.listview_firstL);
        // With no results the list is hidden entirely, not just left empty beside the message.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theSortTabsCheckMarkIsNotLeftOnTheAreaList() throws Exception {
        SearchHospitalActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        Activity screen = AppRun.follow();
        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.line_tab_container);
        ViewGroup left = (ViewGroup) screen.findViewById(R.id.line_first_lv);
        // Opens the tab at child 4 (tab 2 in pick's numbering); its first row's check mark, child
        // 1 of the row, must show.
        AppRun.tap(tabs.getChildAt(4));
        AppRun.waitFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, ((ViewGroup) left.getChildAt(0)).getChildAt(1).getVisibility());

        // Back on the area tab the same left list is shown again, so the mark set for the other
        // tab must be hidden.
        AppRun.tap(tabs.getChildAt(0));
        AppRun.waitFor(Duration.ofMillis(100));
        assertEquals(View.GONE, ((ViewGroup) left.getChildAt(0)).getChildAt(1).getVisibility());
    }
}
