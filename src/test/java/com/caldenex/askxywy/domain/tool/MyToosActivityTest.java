/*
 * Logs a user in, opens the tools screen and checks that it lists 计步器 and 用药提醒 and that the
 * reminder entry opens DrugAdministrationActivity. No backend is set up here; the screen is read
 * right after Robolectric's setup, and the After method clears the login for later tests.
 */
package com.caldenex.askxywy.domain.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.DrugAdministrationActivity;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyToosActivityTest {

    @After
    public void logOut() {
        UserSession.getInstance().setLogin(null, false);
    }

    @Test
    public void theToolsListTheirEntriesAndTheReminderOneOpensTheReminders() throws Exception {
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        UserSession.getInstance().setLogin(login, false);
        Activity tools = Robolectric.buildActivity(MyToosActivity.class).setup().get();
        List<String> texts = AppRun.texts(tools.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("计步器") && texts.contains("用药提醒"));
        AppRun.tap(tools.findViewById(R.id.drug_administration));
        // follow returns the activity the tap started, compared by its class.
        assertEquals(DrugAdministrationActivity.class, AppRun.follow().getClass());
    }
}
