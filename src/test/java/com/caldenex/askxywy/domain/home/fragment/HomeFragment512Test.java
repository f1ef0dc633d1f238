/*
 * Hosts the home fragment alone in a plain AppCompatActivity and checks it against a stubbed home
 * index answer. One test covers the header entries and the other the refused load. open adds the
 * fragment, settles the backend and clears the start queue, so each later read of the next started
 * activity belongs to the tap just before it. opened turns that intent into its class name, with
 * ":" and the department appended when that extra is present.
 */
package com.caldenex.askxywy.domain.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.PhoneDocListActivity;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.hotdoc.activity.PopularDepartmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** The home page with its header of entries, its news list and its footer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFragment512Test {

    /**
     * Host and path of the home index request. Each test stubs this answer, and the reload test
     * counts requests by this path.
     */
    private static final String HOST = "api.wws.healthsite.example";
    private static final String PATH = "/xywyapp/index_home_v1/index";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    private static AppCompatActivity open(StubBackend backend) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist before settle and
        // the later findViewById calls.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment_5_1_2()).commitNow();
        AppRun.settle(backend);
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static String opened(AppCompatActivity home, int entry) {
        AppRun.tap(home.findViewById(entry));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Example: the "外科" tile's intent yields the class name followed by ":外科", while an intent
        // without a department extra yields the bare class name.
        return intent.getComponent().getClassName() + (intent.getStringExtra("department") != null ? ":" + intent.getStringExtra("department") : "");
    }

    @Test
    public void theHeaderEntriesOpenPhoneDoctorsTheQuickQuestionAndADepartment() throws Exception {
        // An empty data object is all the header entries need, so the entry checks cannot depend
        // on home content.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, PATH, "{\"code\":10000,\"msg\":\"ok\",\"data\":{}}");
        AppCompatActivity home = open(backend);
        assertEquals(PhoneDocListActivity.class.getName(), opened(home, R.id.all_phone_doc_entry_id));
        assertEquals(SpecialDocVisitActivity.class.getName(), opened(home, R.id.cv_fast_ask));
        assertEquals(PopularDepartmentActivity.class.getName() + ":外科", opened(home, R.id.top_1_waike_id));
        assertTrue(home.findViewById(R.id.homeMoreBtn).isShown());
    }

    @Test
    public void aRefusedHomeShowsWhyAndReloadsAtItsWord() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, PATH, "{\"code\":30000,\"msg\":\"busy\"}");
        AppCompatActivity home = open(backend);
        // Counts the index requests made so far, so the check below needs exactly one more,
        // however many the first load sent.
        int asked = (int) backend.requests().stream().filter(r -> r.path.equals(PATH)).count();
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_view_layout).getVisibility());
        AppRun.tap(home.findViewById(R.id.exceptionLayout));
        AppRun.settle(backend);
        assertEquals(asked + 1, backend.requests().stream().filter(r -> r.path.equals(PATH)).count());
    }
}
