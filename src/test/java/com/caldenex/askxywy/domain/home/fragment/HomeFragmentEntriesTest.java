/*
 * Checks the home entries inside the real main screen: booking, hospitals, doctors, family
 * doctors, the surgery department, the search box and the "更多" word of the popular questions. Each
 * entry must start its own screen. opened either sends a hand-built down and up touch pair or
 * calls AppRun.tap, then reads the next started intent. The start queue is cleared after the first
 * load so that each read is the one caused by the entry.
 */
package com.caldenex.askxywy.domain.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.HospitalListActivity;
import com.caldenex.askxywy.activities.HotDocListActivityV3;
import com.caldenex.askxywy.domain.familydoc.activity.FamilyDocMainActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.hotdoc.activity.HotDocListActivityV1;
import com.caldenex.askxywy.domain.hotqa.activity.HotQaActivity;
import com.caldenex.askxywy.domain.orderdoctor.activity.OrderPhoneDocListActivityV3;
import com.caldenex.askxywy.domain.search.home.SearchActivity;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFragmentEntriesTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    /**
     * touch chooses a raw touch sequence instead of AppRun.tap; each call picks one per entry.
     * Views that act on touch events rather than on clicks are reached this way.
     */
    private static Intent opened(Activity main, int entry, boolean touch) {
        View view = main.findViewById(entry);
        if (touch) {
            long now = SystemClock.uptimeMillis();
            // Both events share the down time now. The up event is stamped 50 ms later, and both
            // land at (1, 1) in the view's own coordinates with no meta state, so the view sees
            // one short press.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        } else {
            AppRun.tap(view);
        }
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theHomeEntriesOpenBookingHospitalsDoctorsFamilyDoctorsDepartmentsAndSearch() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(AppRun.exampleBackend());
        shadowOf(main).clearNextStartedActivities();
        assertEquals(OrderPhoneDocListActivityV3.class.getName(), opened(main, R.id.call_button, true).getComponent().getClassName());
        assertEquals(HospitalListActivity.class.getName(), opened(main, R.id.follow_layout, true).getComponent().getClassName());
        assertEquals(HotDocListActivityV3.class.getName(), opened(main, R.id.consult_button, true).getComponent().getClassName());
        assertEquals(FamilyDocMainActivity.class.getName(), opened(main, R.id.clinic_layout, true).getComponent().getClassName());
        // The surgery entry is tapped, and its intent must also carry the department name as an
        // extra.
        Intent department = opened(main, R.id.surgery_layout, false);
        assertEquals(HotDocListActivityV1.class.getName(), department.getComponent().getClassName());
        assertEquals("外科", department.getStringExtra("department"));
        assertEquals(SearchActivity.class.getName(), opened(main, R.id.search_edit_text, false).getComponent().getClassName());
    }

    @Test
    public void theMoreWordOfThePopularQuestionsOpensThePopularQuestions() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(AppRun.exampleBackend());
        shadowOf(main).clearNextStartedActivities();
        View more = main.findViewById(R.id.tv_qa_more);
        // getLocationOnScreen fills at with x and y. Scrolling by y - 300 brings the word to about
        // 300 px from the top; for example, a word at y = 1500 scrolls the list by 1200.
        int[] at = new int[2];
        more.getLocationOnScreen(at);
        main.findViewById(R.id.main_recycler_view).scrollBy(0, at[1] - 300);
        // The short wait lets the scroll and layout finish before the text is read and the word is
        // tapped.
        AppRun.waitFor(java.time.Duration.ofMillis(50));
        assertEquals("更多", ((android.widget.TextView) more).getText().toString());
        AppRun.tap(more);
        assertEquals(HotQaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
