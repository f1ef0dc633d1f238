/*
 * Robolectric tests for the family doctor card screen, run against a stub backend. Each test
 * registers a canned JSON answer for the card path, then opens the activity with a doctor id
 * extra. AppRun.settle then delivers the answer, and the test reads the rendered texts or taps
 * views to see which activity starts. openCard builds a card with a full weekly schedule, a weekly
 * price and no comments. card builds one with a single comment, home service off and two
 * department codes, opened with the same extras the doctor list uses.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyDoctorCardActivityTest {

    private static final String HOST = "api.wws.healthsite.example";
    /**
     * One day of two comma-separated slots, reused for all seven days; the hours test expects it
     * split into exactly two rows.
     */
    private static final String DAY = "08:00-12:00,14:00-17:00";

    /**
     * Starts the stub backend once for the class. Each test still calls AppRun.exampleBackend to
     * get the instance it answers and inspects.
     */
    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    /**
     * The answer is registered before the activity opens and settle runs after it, so the texts
     * read later come from this card. Two derived values are checked: "sortprice" "包周，99" is
     * expected as "¥99起", and the empty comment_list as "暂无评价". "nowworktime" names only the
     * morning slot, which the hours screen then marks as current.
     */
    private static Activity openCard(StubBackend backend) throws Exception {
        backend.answer(HOST, "/familyDoctor/doctor/card", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"userinfo\":{"
                + "\"username\":\"赵敏\",\"job\":\"主治医师\",\"subject\":\"儿科\",\"hospital\":\"北岭妇幼医院\",\"ordernum\":\"12\",\"h_num\":\"30\","
                + "\"special\":\"小儿咳嗽\",\"nowworktime\":\"今天,08:00-12:00\",\"nextworktime\":\"\",\"worktime\":{\"day1\":\"" + DAY + "\",\"day2\":\"" + DAY
                + "\",\"day3\":\"" + DAY + "\",\"day4\":\"" + DAY + "\",\"day5\":\"" + DAY + "\",\"day6\":\"" + DAY + "\",\"day7\":\"" + DAY + "\"}},"
                + "\"comment_list\":[],\"is_plus\":1,\"home_open\":1,\"sortprice\":\"包周，99\"}}");
        // Doctor_Id is an int extra; the order-doctor tap later has to carry it into its intent as
        // "doctor-5001".
        Activity card = AppRun.open(new Intent(AppRun.app(), FamilyDoctorCardActivity.class).putExtra("Doctor_Id", 5001));
        AppRun.settle(backend);
        return card;
    }

    @Test
    public void theFamilyDoctorsCardShowsTheDoctorAndItsServicesLeadOn() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity card = openCard(backend);
        // AppRun.texts gathers the visible strings of the whole window, so the check covers title,
        // doctor, hospital, price and the empty-comment text in one list.
        List<String> texts = AppRun.texts(card.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("医生名片") && texts.contains("赵敏") && texts.contains("北岭妇幼医院")
                && texts.contains("¥99起") && texts.contains("暂无评价"));

        AppRun.tap(card.findViewById(R.id.ll_fast_ask));
        // Only the class name of the started component is compared, so the target activity is
        // never created here.
        assertEquals("com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity",
                shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(card.findViewById(R.id.ll_order_doctor));
        // toUri(0) flattens the intent's data and extras into one string, so the id check passes
        // wherever the intent puts "doctor-5001".
        Intent web = shadowOf(card).getNextStartedActivity();
        assertTrue(String.valueOf(web), web.toUri(0).contains("doctor-5001"));
    }

    @Test
    public void theWorkingHoursOfTheDoctorListTheDaysTimes() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity card = openCard(backend);
        AppRun.tap(card.findViewById(R.id.rl_doctor_time));
        // follow brings up the activity the tap started, here the working-hours screen.
        Activity hours = AppRun.follow();
        assertEquals(FamilyDoctorTimeActivity.class, hours.getClass());
        RecyclerView slots = (RecyclerView) hours.findViewById(R.id.rv_time);
        // Two rows, one per slot of DAY.
        assertEquals(2, slots.getChildCount());
        List<String> texts = AppRun.texts(slots);
        assertTrue(texts.toString(), texts.contains("08:00-12:00") && texts.contains("14:00-17:00"));
        // today's current slot is marked
        assertEquals(java.util.Arrays.asList("08:00-12:00", "当前时段"), AppRun.texts(slots.getChildAt(0)));
        // The afternoon row has only its time and no marker, because nowworktime named only
        // 08:00-12:00.
        assertEquals(java.util.Arrays.asList("14:00-17:00"), AppRun.texts(slots.getChildAt(1)));
        AppRun.tap(hours.findViewById(R.id.button_backward));
        assertTrue(hours.isFinishing());
    }

    /**
     * Unlike openCard, this answer has one comment, "home_open" 0 and department codes "subject1"
     * "1" and "subject2" "101", which the recommend-list test expects to be passed on.
     */
    private static Activity card(StubBackend backend) throws Exception {
        backend.answer(HOST, "/familyDoctor/doctor/card", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"userinfo\":{\"username\":\"王明\","
                + "\"starscore\":\"4.5\",\"job\":\"主任医师\",\"subject\":\"心血管内科\",\"hospital\":\"东城第一医院\",\"ordernum\":\"12\","
                + "\"h_num\":\"30\",\"special\":\"高血压\",\"subject1\":\"1\",\"subject2\":\"101\"},"
                + "\"comment_list\":[{\"g_uid\":\"5\",\"g_rname\":\"李女士\",\"g_stat\":\"5\",\"g_date\":\"2026-11-30\",\"g_cons\":\"很耐心\"}],"
                + "\"user_jtys_status\":-1,\"home_open\":0,\"is_plus\":0}}");
        // as the family doctor list opens a doctor's card
        Activity card = AppRun.open(new Intent(AppRun.app(), FamilyDoctorCardActivity.class)
                .putExtra("Doctor_Id", 300).putExtra("price", -1).putExtra("is_hot", 0));
        // Settle delivers the card answer before the helper returns, so every caller sees a filled
        // card.
        AppRun.settle(backend);
        return card;
    }

    @Test
    public void theDoctorsDetailsAndAllEvaluationsOpenFromTheCard() throws Exception {
        Activity card = card(AppRun.exampleBackend());
        // The single comment from comment_list is expected in the card's evaluation list.
        assertTrue(AppRun.texts(card.findViewById(R.id.lv_evaluete)).contains("很耐心"));
        AppRun.tap(card.findViewById(R.id.doctor_details));
        // Names are compared, not classes.
        assertEquals(DoctorDetailsActivity.class.getName(), AppRun.follow().getClass().getName());
        AppRun.tap(card.findViewById(R.id.doctor_evaluale));
        Activity all = AppRun.follow();
        assertEquals(FamilyDoctorEvalueteActivity.class, all.getClass());
        // The all-evaluations screen shows the same comment text as the card.
        assertTrue(AppRun.texts(all.getWindow().getDecorView()).contains("很耐心"));
        AppRun.tap(all.findViewById(R.id.button_backward));
        assertTrue(all.isFinishing());
    }

    @Test
    public void withoutHomeServiceTheCardRecommendsDoctorsOfItsDepartments() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity card = card(backend);
        // With "home_open" 0, the home-doctor entry leads to the recommend list instead of a home
        // service.
        AppRun.tap(card.findViewById(R.id.fl_home_doctor));
        assertEquals(FamilyDoctorRecommendListActivity.class.getName(), AppRun.follow().getClass().getName());
        // This settle lets the recommend list's own request reach the backend so that last can
        // read it.
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/familyDoctor/doctor/list");
        // The card's codes "1" and "101" must arrive unchanged as subject1 and subject2.
        assertEquals("1 101", sent.params.get("subject1") + " " + sent.params.get("subject2"));
    }
}
