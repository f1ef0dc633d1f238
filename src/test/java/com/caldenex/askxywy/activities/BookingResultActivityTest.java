/*
 * Checks the booking result screen built from a ResultData passed under the "booking" extra. The
 * hospital and department show in one text, and the patient and booking number show beside their
 * labels. The button back to the personal center must open the booking plan list and finish the
 * result screen.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.mine.activity.MyBookingReferralActivity;
import com.caldenex.askxywy.presenter.model.ResultData;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookingResultActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void aBookedVisitShowsItsDetailsAndLeadsToTheBookingPlan() throws Exception {
        ResultData booked = new ResultData();
        booked.setHospital("东城第一医院");
        booked.setDepartments("心内科");
        booked.setDoctor_name("王明");
        booked.setName("李华");
        booked.setBooking_number("P-88");
        booked.setBooking_time("2026-12-20 上午");
        Activity screen = AppRun.open(new Intent(AppRun.app(), BookingResultActivity.class).putExtra("booking", booked));
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        // Hospital and department are expected as a single text joined by three spaces.
        assertTrue(texts.toString(), texts.contains("东城第一医院   心内科") && texts.contains("就诊人") && texts.contains("李华")
                && texts.contains("预约号") && texts.contains("P-88") && texts.contains("2026-12-20 上午"));

        AppRun.tap(screen.findViewById(R.id.question_result_back_personal_center));
        // follow yields the activity the tap started, which must be the booking plan list.
        Activity plan = AppRun.follow();
        assertEquals(MyBookingReferralActivity.class, plan.getClass());
        assertTrue(screen.isFinishing());
    }
}
