/*
 * Covers the booking plan screen, whose ViewPager holds a bookings page and a fast-bookings page,
 * with a tab for each. The first test fills the booking list, switches tabs, opens a booking's
 * detail and dismisses the cancel dialog. The second test answers both lists without a list field
 * and expects the empty views. Answers are set on the shared backend before the screen opens, and
 * the detail answer is set before the row is touched.
 */
package com.caldenex.askxywy.domain.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.BookingReferralDetailActivity;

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
public class MyBookingReferralActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void theBookingPlanShowsTheBookingsInItsPagerAndATapOpensOne() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // One booking, in state "1", is answered; the fast list below is answered empty.
        backend.answer(HOST, "/zhuanjia/plus/userList", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"expert_name\":\"钱立\",\"depart\":\"心内科\",\"todate\":\"2026-12-20\",\"hospital\":\"南湖中心医院\",\"state\":\"1\",\"plus_id\":\"p1\",\"state_name\":\"待就诊\"}]}}");
        backend.answer(HOST, "/zhuanjia/fastPlus/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        Activity plan = AppRun.open(new android.content.Intent(AppRun.app(), MyBookingReferralActivity.class));
        AppRun.settle(backend);
        ViewPager pager = (ViewPager) plan.findViewById(R.id.details_viewpager);
        // A pager with zero height would hold rows without showing them, so its laid-out height is
        // checked first and put in the failure message.
        assertTrue("pager height " + pager.getHeight(), pager.getHeight() > 0);
        List<String> texts = AppRun.texts(pager);
        assertTrue(texts.toString(), texts.contains("钱立") && texts.contains("南湖中心医院") && texts.contains("2026-12-20"));

        // fast_interrogation selects page 1 and book_interrogation selects page 0.
        AppRun.tap(plan.findViewById(R.id.fast_interrogation));
        assertEquals(1, pager.getCurrentItem());
        AppRun.tap(plan.findViewById(R.id.book_interrogation));
        assertEquals(0, pager.getCurrentItem());

        // This answer is registered just before the row tap, so the detail screen that the tap
        // opens receives it.
        backend.answer(HOST, "/zhuanjia/plus/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"plus_id\":\"p1\",\"state\":\"1\",\"can_get_date\":\"1767225600\","
                + "\"expert\":\"钱立\",\"title\":\"主任医师\",\"hopital\":\"南湖中心医院\",\"depart\":\"心内科\",\"todate\":\"2026-12-20\",\"uname\":\"李华\"}}");
        android.widget.ListView rows = (android.widget.ListView) plan.findViewById(R.id.lv_booking_referral);
        AppRun.touch(rows.getChildAt(0));
        Activity detail = AppRun.follow();
        AppRun.settle(backend);
        assertEquals(BookingReferralDetailActivity.class, detail.getClass());
        texts = AppRun.texts(detail.getWindow().getDecorView());
        // The detail's state "1" shows as 等待审核, and the labels 预约号 and 就诊人 appear with plus_id p1
        // and uname 李华.
        assertTrue(texts.toString(), texts.contains("等待审核") && texts.contains("预约号") && texts.contains("p1") && texts.contains("就诊人") && texts.contains("李华"));
        AppRun.tap(detail.findViewById(R.id.cancel_booking_btn));
        assertTrue(AppRun.dialog() != null);
        // The dialog is dismissed without pressing either of its buttons.
        AppRun.dialog().dismiss();
        AppRun.tap(detail.findViewById(R.id.ib_activity_close));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bookingsAnsweredWithoutAListShowTheEmptyPages() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // data is an empty object, so neither answer has a list field.
        backend.answer(HOST, "/zhuanjia/plus/userList", "{\"code\":10000,\"msg\":\"ok\",\"data\":{}}");
        backend.answer(HOST, "/zhuanjia/fastPlus/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":{}}");
        Activity plan = AppRun.open(new android.content.Intent(AppRun.app(), MyBookingReferralActivity.class));
        AppRun.settle(backend);
        assertTrue(plan.findViewById(R.id.rl_empty_layout).isShown());
        AppRun.tap(plan.findViewById(R.id.fast_interrogation));
        // The wait gives the switch to the fast page time to finish before that page's tv_to_other
        // is checked.
        AppRun.waitFor(java.time.Duration.ofMillis(500));
        assertTrue(plan.findViewById(R.id.tv_to_other).isShown());
    }
}
