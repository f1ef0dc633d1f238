/*
 * Checks the online consultation screen's entries and its banner adapter. The first test opens the
 * screen, settles the example backend, then taps each entry and reads the activity it started. The
 * second builds a ConsultOnlinePagerAdapter over two banners directly. When asking for the second
 * banner's view, it passes the view made for the first back in, so a click on that reused view
 * must open the second banner's page.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.hotdoc.activity.PopularDepartmentActivity;
import com.caldenex.askxywy.domain.search.home.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultingOnlineActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * Taps the entry and pops the next started intent, so successive calls read launches in tap
     * order.
     */
    private static Intent opened(Activity consult, int entry) {
        AppRun.tap(consult.findViewById(entry));
        return shadowOf(consult).getNextStartedActivity();
    }

    @Test
    public void theDepartmentsTheQuickQuestionAndTheSearchOpenTheirScreens() throws Exception {
        Activity consult = AppRun.open(new Intent(AppRun.app(), ConsultingOnlineActivity.class));
        AppRun.settle(AppRun.exampleBackend());
        // Drops launches queued while the screen loaded, so the first opened call sees the surgery
        // tap's intent.
        shadowOf(consult).clearNextStartedActivities();
        Intent surgery = opened(consult, R.id.surgery_tv);
        assertEquals(PopularDepartmentActivity.class.getName(), surgery.getComponent().getClassName());
        // The surgery entry passes its department name in the "department" extra.
        assertEquals("外科", surgery.getStringExtra("department"));
        assertEquals(SpecialDocVisitActivity.class.getName(), opened(consult, R.id.quick_advice_tv).getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), opened(consult, R.id.search_tv).getComponent().getClassName());
        AppRun.tap(consult.findViewById(R.id.back_iv));
        assertTrue(consult.isFinishing());
    }

    @Test
    public void aBannerViewReusedForTheNextBannerOpensTheNextBannersPage() throws Exception {
        Activity consult = AppRun.open(new Intent(AppRun.app(), ConsultingOnlineActivity.class));
        com.caldenex.askxywy.adapters.ConsultOnlinePagerAdapter banners = new com.caldenex.askxywy.adapters.ConsultOnlinePagerAdapter(consult, 1, "ConsultingOnlineActivity");
        banners.setItems(java.util.Arrays.asList(new com.google.gson.Gson().fromJson("[{\"weburl\":\"http://m.healthsite.example/a\"},{\"weburl\":\"http://m.healthsite.example/b\"}]", com.caldenex.askxywy.model.entity.AutoScrollPagerBean[].class)));
        shadowOf(consult).clearNextStartedActivities();
        // getView(1, convertView, null) reuses the first banner's view, so the click must follow
        // the data at position 1, not the data the view was first built with.
        AppRun.click(banners.getView(1, banners.getView(0, null, null), null));
        assertEquals("http://m.healthsite.example/b", shadowOf(consult).getNextStartedActivity().getStringExtra("activity_url"));
    }
}
