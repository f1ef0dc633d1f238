/*
 * Checks that the doctor tab of the main screen shows the see-doctor fragment, and that the grid
 * entry gridViewItem_8 starts the all functions screen. The backend is settled after the screen is
 * built and again after the tab tap, so requests from either step are answered before the checks.
 */
package com.caldenex.askxywy.domain.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.AllFuctionsActivity;
import com.caldenex.askxywy.domain.seedoc.SeeDoctorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTabsTest {

    @Test
    public void theAskTabShowsItsPageWhoseAllEntryOpensEveryFunction() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(AppRun.exampleBackend());
        AppRun.tap(main.findViewById(R.id.tab_doctor));
        AppRun.settle(AppRun.exampleBackend());
        assertTrue(main.currentFragment instanceof SeeDoctorFragment);
        // Clears any starts from the two loads so the intent read below is the one caused by the
        // grid tap.
        shadowOf(main).clearNextStartedActivities();
        AppRun.tap(main.findViewById(R.id.gridViewItem_8));
        // the screen it starts is only named here: opening it would start the step counter for
        // the whole test run
        assertEquals(AllFuctionsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
