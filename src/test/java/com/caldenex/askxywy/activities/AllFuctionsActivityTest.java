/*
 * Exercises the all-functions screen. The tests open it from a plain host activity, tap its water
 * counter and step card, and check which activity its reminder entry starts for a logged-in user.
 * Each test opens a fresh screen through open. The After method clears the step sensor singleton's
 * static field by reflection, so the next test does not reuse a manager bound to an earlier
 * application.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import java.lang.reflect.Field;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import com.caldenex.oauth.model.LoginModel;
import app.session.UserSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import step.StepCountActivity;
import step.StepSensorManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AllFuctionsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * The screen starts the step sensor's singleton, which listens to this test's application's
     * sensor; it is let go so that a later test's application starts its own (as a fresh process
     * does).
     */
    @After
    public void releaseTheStepSensor() throws Exception {
        // Reflection is used because the field is not reachable from the test. Passing null as the
        // target works because the field is static.
        Field instance = StepSensorManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Starts the screen through its own start method and returns the activity that AppRun.follow
     * yields for that launch.
     */
    private static Activity open() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AllFuctionsActivity.start(from);
        return AppRun.follow();
    }

    @Test
    public void theStepCardOpensTheStepCounterAndTheWaterCountGoesUpAndDown() throws Exception {
        Activity all = open();
        AppRun.tap(all.findViewById(R.id.eight_water_add));
        AppRun.tap(all.findViewById(R.id.eight_water_add));
        AppRun.tap(all.findViewById(R.id.eight_water_delete));
        // Two adds and one delete must leave 1, which holds when the counter starts from 0.
        assertEquals("1", ((TextView) all.findViewById(R.id.eight_water_number)).getText().toString());
        AppRun.tap(all.findViewById(R.id.step_container));
        assertEquals(StepCountActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingAReminderOpensTheRemindersOfALoggedInPerson() throws Exception {
        // The reminder entry is checked with a user logged in, with id 1001 set before the screen
        // opens.
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        UserSession.getInstance().setLogin(login, false);
        Activity all = open();
        AppRun.tap(all.findViewById(R.id.remind_drug_add));
        assertEquals(DrugAdministrationActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }
}
