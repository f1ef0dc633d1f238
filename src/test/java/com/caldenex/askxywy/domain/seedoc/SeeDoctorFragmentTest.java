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

    private static String opened(Activity main, int entry) {
        AppRun.tap(main.findViewById(entry));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theDoctorTabsEntriesOpenBookingPhoneDoctorsAndSearch() throws Exception {
        Activity main = AppRun.open(new Intent(AppRun.app(), MainActivity.class).putExtra("init_fragment", 1));
        AppRun.settle(AppRun.exampleBackend());
        shadowOf(main).clearNextStartedActivities();
        List<String> texts = AppRun.texts(main.findViewById(R.id.doctorRecyclerView));
        assertTrue(texts.toString(), texts.contains("快速问诊") && texts.contains("预约挂号") && texts.contains("名医电话") && texts.contains("热门医生"));
        assertEquals("com.caldenex.askxywy.activities.OrderPhoneDocListActivityV1", opened(main, R.id.gridViewItem_2));
        assertEquals("com.caldenex.askxywy.activities.PhoneDocListActivity", opened(main, R.id.gridViewItem_3));
        assertEquals("com.caldenex.askxywy.domain.search.home.SearchActivity", opened(main, R.id.search));
        assertEquals("com.caldenex.askxywy.activities.PhoneDocListActivity", opened(main, R.id.phone_doc_more));
    }
}
