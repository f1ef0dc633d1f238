/*
 * Opens the home screen on its doctor tab against the example backend and checks the entries shown
 * there, the activity each entry starts, and how a hot doctor row is drawn and tapped. Started
 * activities are read from Robolectric's shadow of the main activity, whose queue is cleared after
 * opening and consumed one intent per tap. Two more tests bind a phone-doctor and a family-doctor
 * adapter directly: each binds one view holder first to one doctor and then to another, to prove a
 * reused row reflects only the doctor bound last.
 */
package com.caldenex.askxywy.domain.seedoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SeeDoctorFragmentTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports only the start
     * caused by its own tap.
     */
    private static String opened(Activity main, int entry) {
        AppRun.tap(main.findViewById(entry));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theDoctorTabsEntriesOpenBookingPhoneDoctorsAndSearch() throws Exception {
        // init_fragment 1 selects the doctor tab; settle then lets the backend's answers reach the
        // screen before any texts are read.
        Activity main = AppRun.open(new Intent(AppRun.app(), MainActivity.class).putExtra("init_fragment", 1));
        AppRun.settle(AppRun.exampleBackend());
        // Drops anything the screen started while opening, so opened() sees only the taps that
        // follow.
        shadowOf(main).clearNextStartedActivities();
        List<String> texts = AppRun.texts(main.findViewById(R.id.doctorRecyclerView));
        assertTrue(texts.toString(), texts.contains("快速问诊") && texts.contains("预约挂号") && texts.contains("名医电话") && texts.contains("热门医生"));
        assertEquals("com.caldenex.askxywy.activities.OrderPhoneDocListActivityV1", opened(main, R.id.gridViewItem_2));
        assertEquals("com.caldenex.askxywy.activities.PhoneDocListActivity", opened(main, R.id.gridViewItem_3));
        assertEquals("com.caldenex.askxywy.domain.search.home.SearchActivity", opened(main, R.id.search));
        assertEquals("com.caldenex.askxywy.activities.PhoneDocListActivity", opened(main, R.id.phone_doc_more));
    }
    @Test
    public void aHotDoctorsRowOnTheDoctorTabShowsTheDoctorAndOpensThePage() throws Exception {
        // The hot doctor list answers with one doctor, did 9001, whose name, hospital, job and
        // speciality the row must show.
        AppRun.exampleBackend().answer("api.wws.healthsite.example", "/zhuanjia/hotDoctor/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"did\":\"9001\",\"realname\":\"王明\",\"hospital\":\"东城第一医院\",\"job\":\"主任医师\",\"subject\":\"内科\",\"speciality\":\"高血压\",\"amount\":\"29\",\"h_num\":\"120\"}]}}");
        Activity main = AppRun.open(new Intent(AppRun.app(), MainActivity.class).putExtra("init_fragment", 1));
        AppRun.settle(AppRun.exampleBackend());
        shadowOf(main).clearNextStartedActivities();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) main.findViewById(R.id.doctorRecyclerView);
        // RecyclerView only holds children for rows in view, so the list is scrolled 900px to
        // bring the hot doctor section on screen before its children are searched.
        list.scrollBy(0, 900);
        AppRun.waitFor(java.time.Duration.ofMillis(50));
        android.view.View row = null;
        // Scans the attached children for the one showing 王明; if several match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains("王明")) {
                row = list.getChildAt(i);
            }
        }
        // On failure the message lists every text in the list, showing what was on screen instead.
        assertTrue(AppRun.texts(list).toString(), row != null);
        List<String> texts = AppRun.texts(row);
        // The speciality is shown with the prefix "擅长: ", so the raw 高血压 alone would not match.
        assertTrue(texts.toString(), texts.contains("主任医师") && texts.contains("东城第一医院") && texts.contains("擅长: 高血压"));
        AppRun.tap(row);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("com.caldenex.askxywy.domain.doctor.activity.DocPageActivity", page.getComponent().getClassName());
        // The row's did becomes the doc_uid extra of the doctor page.
        assertEquals("9001", page.getStringExtra("doc_uid"));
    }

    @Test
    public void anExpertRowReusedForADoctorWithAWeekPriceShowsThePrice() {
        com.caldenex.askxywy.adapters.PhoneDoctorAdapter adapter = new com.caldenex.askxywy.adapters.PhoneDoctorAdapter(AppRun.app());
        // Gson builds two beans: the first empty, the second carrying only weekPrice 99.
        adapter.setDoctors(java.util.Arrays.asList(new com.google.gson.Gson().fromJson("[{},{\"weekPrice\":\"99\"}]", com.caldenex.askxywy.model.entity.DoctorBean[].class)));
        com.caldenex.askxywy.adapters.PhoneDoctorAdapter.PhoneDoctorViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(AppRun.app()), 0);
        // Binding position 0 and then 1 on the same holder mimics RecyclerView reusing a row, so
        // the price shown must come from the second doctor.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(android.view.View.VISIBLE, row.priceLayout.getVisibility());
    }

    @Test
    public void aSaleRowReusedForADoctorWithoutJobOrRatingShowsNoneOfTheLastDoctors() {
        com.caldenex.askxywy.adapters.FamilyDoctorAdapter adapter = new com.caldenex.askxywy.adapters.FamilyDoctorAdapter(AppRun.app());
        // The first doctor fills every field and has rating 4; the second has only rating -1.
        adapter.setDoctors(java.util.Arrays.asList(new com.google.gson.Gson().fromJson("[{\"job\":\"主任医师\",\"hospital\":\"东城第一医院\",\"serviceNum\":\"12\",\"weekPrice\":\"99\",\"rating\":4},{\"rating\":-1}]", com.caldenex.askxywy.model.entity.DoctorBean[].class)));
        com.caldenex.askxywy.adapters.FamilyDoctorAdapter.FamilyDoctorViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(AppRun.app()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // The concatenation equals "0.0" only when all four texts are empty and the rating bar
        // reads 0.0, so none of the first doctor's values, including its rating of 4, may survive
        // the rebind.
        assertEquals("0.0", "" + row.jobText.getText() + row.hospitalText.getText() + row.serviceNumText.getText() + row.weekPriceText.getText() + row.ratingBar.getRating());
    }
}
