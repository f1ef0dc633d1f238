/*
 * Checks the screen started by MineShowActivity.launch in Robolectric on a fixed 360x640dp xhdpi
 * screen. The screen must show its two tab titles. A tap on the second tab must move the pager to
 * page 1 with a laid-out height, and the back control must finish the screen.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineShowActivityTest {

    /**
     * Calls AppRun.exampleBackend once for the class, ahead of every test, and discards its
     * result.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void theRecordsAndTheFansAreTabsAboveTheirPagesAndBackCloses() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MineShowActivity.launch(from);
        Activity show = AppRun.follow();
        // The tab titles are read only after the backend has settled, so any text the screen loads
        // on start is already in place.
        AppRun.settle(AppRun.exampleBackend());
        List<String> texts = AppRun.texts(show.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("直播记录") && texts.contains("我的粉丝"));
        TabLayout tabs = show.findViewById(R.id.tab_layout);
        // The TabLayout's first child holds the tab views, and its child at index 1 is the second
        // tab, so this tap should select pager item 1.
        AppRun.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) show.findViewById(R.id.showViewPager)).getCurrentItem());
        // A positive height shows the pager was measured and laid out, not merely selected.
        assertTrue(show.findViewById(R.id.showViewPager).getHeight() > 0);
        AppRun.tap(show.findViewById(R.id.back));
        assertTrue(show.isFinishing());
    }
}
