/*
 * Drives the medicine reminder's person picker under Robolectric. A plain host activity launches
 * the picker for result, the stub backend answers the saved-person list request, and each test
 * checks the name the picker returns under the "eatmMedicineName" extra. Each test calls open
 * first, because it logs a user in, launches the picker and settles the backend before any view is
 * read. One test taps a listed name; the other gets an empty list, types a name and presses the
 * title bar's right button.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** 服药人: the person a medicine reminder is for, chosen from the add-reminder form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddEatMedicineActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    /**
     * Starts the shared example backend once for the class, before any test runs.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * Sets a logged-in user with id 1001 before launching, since the picker is opened only after
     * the session holds a login. It then opens the activity that the host recorded as started for
     * result, and settles the given backend so the list request is answered before the caller
     * reads the views.
     */
    private static Activity open(StubBackend backend, Activity form) throws Exception {
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        UserSession.getInstance().setLogin(login, false);
        AddEatMedicineActivity.launch(form);
        Activity persons = AppRun.open(shadowOf(form).getNextStartedActivityForResult().intent);
        AppRun.settle(backend);
        return persons;
    }

    @Test
    public void aSavedPersonIsChosenByATap() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/user/address/list",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"linkman\":\"妈妈\"},{\"linkman\":\"爸爸\"}]}");
        Activity persons = open(backend, Robolectric.buildActivity(Activity.class).setup().get());
        ViewGroup names = persons.findViewById(R.id.add_eat_medicine_autoview);
        // The stubbed data has two entries, so there are two child views, and index 1 is the
        // second entry.
        assertEquals(2, names.getChildCount());
        AppRun.tap(names.getChildAt(1));
        assertTrue(persons.isFinishing());
        assertEquals("爸爸", shadowOf(persons).getResultIntent().getStringExtra("eatmMedicineName"));
    }

    @Test
    public void withNoSavedPersonANameIsTypedAndDone() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/user/address/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":[]}");
        Activity persons = open(backend, Robolectric.buildActivity(Activity.class).setup().get());
        EditText name = persons.findViewById(R.id.add_eat_medicine_edit);
        // With an empty list the typed-name field must be laid out and visible, not merely
        // present.
        assertTrue(name.isShown() && name.getHeight() > 0);
        name.setText("奶奶");
        AppRun.tap(persons.findViewById(R.id.add_eat_medicine_title).findViewById(R.id.title_right_btn));
        assertEquals("奶奶", shadowOf(persons).getResultIntent().getStringExtra("eatmMedicineName"));
    }
}
