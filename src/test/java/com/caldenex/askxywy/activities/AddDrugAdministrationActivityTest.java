package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.askxywy.model.entity.MedicineRemindEntity;
import com.caldenex.askxywy.model.entity.RemindInfoModel;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.widget.wheel.views.WheelView;

import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddDrugAdministrationActivityTest {

    /**
     * Runs after every test, so each test starts logged out and with no stored reminders, whatever
     * an earlier test saved.
     */
    @After
    public void logOut() {
        // The first test asserts an empty list after a failed save and reads the new reminder at
        // index 0, which relies on this reset.
        RemindManager.getInstance().setRemindInfo(null);
        UserSession.getInstance().setLogin(null, false);
    }

    /** The phone's calendar, as far as the reminders use it: one calendar, its events kept in order. */
    public static class PhoneCalendar extends ContentProvider {
        /**
         * The values of each insert into Events.CONTENT_URI, in the order the app wrote them; the
         * tests read their count and the first event's CALENDAR_ID.
         */
        final List<ContentValues> events = new ArrayList<>();
        /**
         * Counts every insert on any uri, so the returned ids run 1, 2, 3 and so on.
         */
        private int inserted;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with the same one-row cursor, whatever the uri, projection or
         * selection, so the app always finds a single calendar, with _ID 7.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            calendars.addRow(new Object[]{7L});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts to any other uri still get an id but are not recorded.
            if (uri.equals(CalendarContract.Events.CONTENT_URI)) {
                events.add(values);
            }
            // The first insert returns the uri with /1 appended, the second /2; the reminder keeps
            // these ids joined by commas.
            return ContentUris.withAppendedId(uri, ++inserted);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed, and 0 rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is ever changed, and 0 rows are reported.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Confirms the picker dialog on top with its preset choice. */
    private static void confirmPicker(int confirmId) {
        // A picker dialog must be showing, because AppRun.dialog() returns null when none is; tap
        // also requires the button to be on the screen.
        AppRun.tap(AppRun.dialog().findViewById(confirmId));
    }

    @Test
    public void aMedicineIsAddedForAPersonOnlyOnceThePersonIsChosen() throws Exception {
        // Registers the provider under CalendarContract.AUTHORITY, so the app's calendar calls
        // reach this instance and the test can read its events.
        PhoneCalendar calendar = Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        Activity search = typeInTheSearchFromTheReminders("阿莫西林胶囊");
        // the search screen's "add it as typed" entry
        AppRun.tap(search.findViewById(R.id.search_medicine_submit));
        Activity add = AppRun.follow();
        assertTrue(AppRun.texts(add.getWindow().getDecorView()).contains("阿莫西林胶囊"));
        android.view.View save = add.findViewById(R.id.add_drug_title).findViewById(R.id.title_right_btn);

        // Saving before a person is chosen shows a toast and stores nothing.
        AppRun.tap(save);
        assertEquals("请选择服药人", ShadowToast.getTextOfLatestToast());
        assertTrue(RemindManager.getInstance().getRemindInfo().getData().isEmpty());

        AppRun.tap(add.findViewById(R.id.add_drug_person_ll));
        // The person picker is started for a result; the test answers it directly with result code
        // 1000 and the chosen name instead of opening that screen.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(AddEatMedicineActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(add).receiveResult(pick, 1000, new Intent().putExtra("eatmMedicineName", "妈妈"));
        AppRun.tap(add.findViewById(R.id.add_drug_number_ll));
        // the pickers' wheels show their choices
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1", "2", "次")));
        // Each picker is confirmed with its preset choice; the asserts below show the preset dose
        // is 1片.
        confirmPicker(R.id.picker_confirm);
        AppRun.tap(add.findViewById(R.id.add_drug_cycle_ll));
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("天", "周")));
        confirmPicker(R.id.tv_module_confirm);
        AppRun.tap(add.findViewById(R.id.add_drug_starttime_ll));
        confirmPicker(R.id.date_btn_ok);
        AppRun.tap(add.findViewById(R.id.add_drug_meter));
        confirmPicker(R.id.tv_module_confirm);
        // With every field set, the second save succeeds.
        AppRun.tap(save);

        assertEquals("添加提醒成功", ShadowToast.getTextOfLatestToast());
        MedicineRemindEntity saved = RemindManager.getInstance().getRemindInfo().getData().get(0);
        assertEquals("阿莫西林胶囊", saved.getMedicine_name());
        assertEquals("妈妈", saved.getRemind_person());
        assertEquals("1片", saved.getMedicine_weight());
        // a repeating calendar event for each time of the day, their ids kept on the reminder
        assertTrue(calendar.events.size() > 0);
        assertEquals(7L, (long) calendar.events.get(0).getAsLong(CalendarContract.Events.CALENDAR_ID));
        // The reminder holds one comma-separated id for each calendar event written.
        assertEquals(calendar.events.size(), saved.getNotify_Id().split(",").length);
        // After a successful save, the reminders list is started.
        assertEquals(DrugAdministrationActivity.class, AppRun.follow().getClass());
    }

    @Test
    public void aNewReminderWithItsSwitchOffIsNotPutInTheCalendar() throws Exception {
        PhoneCalendar calendar = Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        AppRun.tap(typeInTheSearchFromTheReminders("阿莫西林胶囊").findViewById(R.id.search_medicine_submit));
        Activity add = AppRun.follow();
        AppRun.tap(add.findViewById(R.id.add_drug_person_ll));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 1000,
                new Intent().putExtra("eatmMedicineName", "妈妈"));
        AppRun.tap(add.findViewById(R.id.add_drug_number_ll));
        confirmPicker(R.id.picker_confirm);
        AppRun.tap(add.findViewById(R.id.add_drug_cycle_ll));
        confirmPicker(R.id.tv_module_confirm);
        AppRun.tap(add.findViewById(R.id.add_drug_starttime_ll));
        confirmPicker(R.id.date_btn_ok);
        // Turning the reminder's switch off before saving stores remind_is_notify as 0 and writes
        // no calendar events.
        AppRun.tap(add.findViewById(R.id.add_drug_admin_tb));
        AppRun.tap(add.findViewById(R.id.add_drug_title).findViewById(R.id.title_right_btn));

        assertEquals("添加提醒成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RemindManager.getInstance().getRemindInfo().getData().get(0).getRemind_is_notify());
        assertTrue(calendar.events.isEmpty());
    }

    @Test
    public void aReminderEditedToOtherDosesADayShowsATimeForEach() throws Exception {
        // A stored reminder taken twice a day, at 08:00 and 20:00.
        MedicineRemindEntity stored = new MedicineRemindEntity();
        stored.setMedicine_name("阿莫西林胶囊");
        stored.setRemind_person("妈妈");
        stored.setRemind_recycle("7");
        stored.setRemind_recycle_type("天");
        stored.setRemind_number("2");
        stored.setRemind_time("08:00,20:00");
        stored.setMedicine_weight("1片");
        stored.setRemind_start_time("2026-12-16");
        RemindInfoModel info = new RemindInfoModel();
        info.setData(new ArrayList<>(java.util.Collections.singletonList(stored)));
        RemindManager.getInstance().setRemindInfo(info);
        // startEditMode takes only an activity, so the reminder to edit and its position are
        // passed through these static fields.
        DrugAdministrationActivity.currentEntity = stored;
        DrugAdministrationActivity.selectedPosition = 0;
        // A plain activity serves as the starting screen; follow() then opens the edit screen that
        // it started.
        AddDrugAdministrationActivity.startEditMode(Robolectric.buildActivity(Activity.class).setup().get());
        Activity edit = AppRun.follow();
        // After the title's right button is tapped, the second time slot shows the stored 20:00.
        AppRun.tap(edit.findViewById(R.id.add_drug_title).findViewById(R.id.title_right_btn));
        assertEquals("20:00", ((TextView) edit.findViewById(R.id.add_drug_time_name_02)).getText().toString());

        AppRun.tap(edit.findViewById(R.id.add_drug_number_ll));
        ((WheelView) AppRun.dialog().findViewById(R.id.wheel_count)).setCurrentItem(2);
        confirmPicker(R.id.picker_confirm);
        assertEquals("18:00", ((TextView) edit.findViewById(R.id.add_drug_time_name_03)).getText().toString());

        // once a day keeps the first stored time alone
        AppRun.tap(edit.findViewById(R.id.add_drug_number_ll));
        ((WheelView) AppRun.dialog().findViewById(R.id.wheel_count)).setCurrentItem(0);
        confirmPicker(R.id.picker_confirm);
        assertEquals("08:00", ((TextView) edit.findViewById(R.id.add_drug_time_name_01)).getText().toString());
    }

    @Test
    public void theDosePickerStartsAtItsFirstUnitWithItsCounts() throws Exception {
        // Opens the add screen directly with a medicine name, skipping the reminders list and the
        // search.
        AddDrugAdministrationActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "阿莫西林胶囊");
        Activity add = AppRun.follow();
        AppRun.tap(add.findViewById(R.id.add_drug_meter));
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1", "2", "片")));
        confirmPicker(R.id.tv_module_confirm);
        assertEquals("1片", ((TextView) add.findViewById(R.id.add_drug_meter_name)).getText().toString());
    }

    @Test
    public void thePeriodCanBeChosenBeforeTheDoses() throws Exception {
        AddDrugAdministrationActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "阿莫西林胶囊");
        Activity add = AppRun.follow();
        AppRun.tap(add.findViewById(R.id.add_drug_cycle_ll));
        confirmPicker(R.id.tv_module_confirm);
        // Confirming the period picker's preset gives 每1天, and the dose count confirmed after it
        // gives a first time of 09:00.
        assertEquals("每1天", ((TextView) add.findViewById(R.id.add_drug_cycle_name)).getText().toString());
        AppRun.tap(add.findViewById(R.id.add_drug_number_ll));
        confirmPicker(R.id.picker_confirm);
        assertEquals("09:00", ((TextView) add.findViewById(R.id.add_drug_time_name_01)).getText().toString());
    }

    @Test
    public void aTapAboveAPickerClosesIt() throws Exception {
        AddDrugAdministrationActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "阿莫西林胶囊");
        Activity add = AppRun.follow();
        AppRun.tap(add.findViewById(R.id.add_drug_cycle_ll));
        // The blank area above the cycle picker closes it, and the count picker's reset button
        // closes that one too; after each, no dialog is showing.
        AppRun.tap(AppRun.dialog().findViewById(R.id.view_cancle_blank));
        assertNull(AppRun.dialog());
        AppRun.tap(add.findViewById(R.id.add_drug_number_ll));
        AppRun.tap(AppRun.dialog().findViewById(R.id.picker_reset));
        assertNull(AppRun.dialog());
    }

    @Test
    public void aMedicineTheSearchDoesNotFindIsOfferedToBeAddedAsTyped() throws Exception {
        stub.backend.StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/yao/search/info",
                "{\"code\":10000,\"msg\":\"ok\",\"total\":\"0\",\"data\":[]}");
        Activity search = searchFromTheReminders(backend, "某某滴丸");
        assertEquals("某某滴丸", backend.last("/yao/search/info").params.get("keyword"));
        // The list of texts is the failure message, so a failing run shows what the screen
        // actually held.
        assertTrue(AppRun.texts(search.getWindow().getDecorView()).toString(),
                AppRun.texts(search.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("没有找到“某某滴丸”", "直接添加")));

        AppRun.tap(search.findViewById(R.id.activity_search_medicine_nodata_btn));
        Activity add = AppRun.follow();
        assertEquals(AddDrugAdministrationActivity.class, add.getClass());
        assertTrue(AppRun.texts(add.getWindow().getDecorView()).contains("某某滴丸"));

        // The add screen was opened on top of the search without closing it; the search's back
        // button then finishes it.
        AppRun.tap(search.findViewById(R.id.search_medicine_back));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aSecondSearchThatFindsNothingNoLongerShowsTheFirstSearchsMedicines() throws Exception {
        stub.backend.StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/yao/search/info",
                "{\"code\":10000,\"msg\":\"ok\",\"total\":\"1\",\"data\":[{\"name\":\"阿莫西林胶囊\",\"nameCompany\":\"南湖制药\",\"price\":\"12.5\"}]}");
        Activity search = searchFromTheReminders(backend, "阿莫西林");
        assertTrue(AppRun.texts(search.getWindow().getDecorView()).toString(),
                AppRun.texts(search.getWindow().getDecorView()).contains("阿莫西林胶囊"));

        // The new answer replaces the one-result answer, so the second search finds nothing, and
        // the first search's result must no longer be listed.
        backend.answer("api.wws.healthsite.example", "/yao/search/info", "{\"code\":10000,\"msg\":\"ok\",\"total\":\"0\",\"data\":[]}");
        ((TextView) search.findViewById(R.id.search_patient_edit)).setText("某某滴丸");
        // This button starts the search for the typed text, as in searchFromTheReminders.
        AppRun.tap(search.findViewById(R.id.search_medicine_cancle));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(search.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("没有找到“某某滴丸”") && !texts.contains("阿莫西林胶囊"));
    }

    /** Logged in, opens the search from the reminders' add button and searches for the keyword. */
    private static Activity searchFromTheReminders(stub.backend.StubBackend backend, String keyword) throws Exception {
        Activity search = typeInTheSearchFromTheReminders(keyword);
        AppRun.tap(search.findViewById(R.id.search_medicine_cancle));
        AppRun.settle(backend);
        return search;
    }

    /** Logged in, opens the search from the reminders' add button and types the keyword. */
    private static Activity typeInTheSearchFromTheReminders(String keyword) throws Exception {
        // A login that carries only the user id 1001 is enough for the reminders screen here.
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        UserSession.getInstance().setLogin(login, false);
        // The reminders list is built directly; its add button starts the search screen, which
        // follow() opens.
        Activity reminders = Robolectric.buildActivity(DrugAdministrationActivity.class).setup().get();
        AppRun.tap(reminders.findViewById(R.id.drug_add));
        Activity search = AppRun.follow();
        ((TextView) search.findViewById(R.id.search_patient_edit)).setText(keyword);
        return search;
    }
}
