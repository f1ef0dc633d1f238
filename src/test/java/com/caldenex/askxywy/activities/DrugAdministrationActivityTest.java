/*
 * Drives the medicine reminder list, with reminders put straight into the RemindManager singleton
 * and a logged-in user set on UserSession. Both are cleared after each test so later tests start
 * empty. A test calendar provider is registered under the calendar authority so that switching a
 * reminder on can insert events. The test checks the per-person header, the hidden switch on the
 * ended row, and how switch taps change remind_is_notify in the singleton's data.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.ListView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.askxywy.model.entity.MedicineRemindEntity;
import com.caldenex.askxywy.model.entity.RemindInfoModel;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrugAdministrationActivityTest {

    @After
    public void logOut() {
        RemindManager.getInstance().setRemindInfo(null);
        UserSession.getInstance().setLogin(null, false);
    }

    /**
     * Builds a reminder whose number, dose and cycle fields feed the summary text the test
     * expects. times is a comma-separated list, and overTime is compared with the current time.
     * Notify_Id starts empty so that switching on can fill it.
     */
    private static MedicineRemindEntity reminder(String person, String medicine, String times, long overTime) {
        MedicineRemindEntity entity = new MedicineRemindEntity();
        entity.setRemind_person(person);
        entity.setMedicine_name(medicine);
        entity.setRemind_number("2");
        entity.setMedicine_weight("1片");
        entity.setRemind_recycle("7");
        entity.setRemind_recycle_type("天");
        entity.setRemind_time(times);
        entity.setRemind_is_notify(1);
        entity.setNotify_Id("");
        entity.setOver_time(overTime);
        entity.setRemind_start_time("2026-12-16");
        return entity;
    }

    @Test
    public void theRemindersShowPerPersonAndOneIsSwitchedOffAndOnAgain() {
        AddDrugAdministrationActivityTest.PhoneCalendar calendar = Robolectric.setupContentProvider(
                AddDrugAdministrationActivityTest.PhoneCalendar.class, CalendarContract.AUTHORITY);
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        UserSession.getInstance().setLogin(login, false);
        List<MedicineRemindEntity> list = new ArrayList<>();
        // The first reminder ends a day from now (86400000 ms) and the second ended a second ago,
        // so only the first row is still active.
        list.add(reminder("妈妈", "阿莫西林胶囊", "08:00,20:00", System.currentTimeMillis() + 86400000L));
        list.add(reminder("妈妈", "维生素C片", "12:00", System.currentTimeMillis() - 1000));
        RemindInfoModel info = new RemindInfoModel();
        info.setData(list);
        RemindManager.getInstance().setRemindInfo(info);

        DrugAdministrationActivity activity = Robolectric.buildActivity(DrugAdministrationActivity.class).setup().get();
        AppRun.waitFor(Duration.ofMillis(100));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        // Both reminders belong to the same person, so exactly one header is expected.
        assertEquals(texts.toString(), 1, texts.stream().filter("妈妈的服药提醒"::equals).count());
        assertTrue(texts.toString(), texts.contains("阿莫西林胶囊") && texts.contains("每天2次，每次1片，服药周期7天")
                && texts.contains("08:00") && texts.contains("20:00") && texts.contains("维生素C片"));
        ListView listView = (ListView) activity.findViewById(R.id.drug_lv);
        // the ended reminder shows its mark in place of the switch
        assertTrue(listView.getChildAt(1).findViewById(R.id.notify_toggle_btn).getVisibility() != android.view.View.VISIBLE);

        AppRun.tap(listView.getChildAt(0).findViewById(R.id.notify_toggle_btn));
        AppRun.waitFor(Duration.ofSeconds(1));
        // Switching off changes only the tapped reminder: index 0 drops to 0 while index 1 keeps
        // 1.
        assertEquals(0, RemindManager.getInstance().getRemindInfo().getData().get(0).getRemind_is_notify());
        assertEquals(1, RemindManager.getInstance().getRemindInfo().getData().get(1).getRemind_is_notify());
        // switched on again: a calendar event for each of its two times
        AppRun.tap(listView.getChildAt(0).findViewById(R.id.notify_toggle_btn));
        MedicineRemindEntity first = RemindManager.getInstance().getRemindInfo().getData().get(0);
        assertEquals(1, first.getRemind_is_notify());
        assertEquals(2, calendar.events.size());
        // The event ids are stored comma-separated in Notify_Id, so splitting gives one id per
        // event.
        assertEquals(2, first.getNotify_Id().split(",").length);

        // The title bar's right button starts medicine search, the first step of adding a
        // reminder.
        AppRun.tap(activity.findViewById(R.id.drug_admin_title).findViewById(R.id.title_right_btn));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchMedicineActivity.class.getName(), add.getComponent().getClassName());
    }
}
