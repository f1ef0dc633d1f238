/*
 * Robolectric tests for a booking or referral detail screen. The id extra that is filled decides
 * the request: a plus_id is answered from /zhuanjia/plus/detail, an nplus_id from
 * /zhuanjia/fastPlus/detail. All extras are passed as strings, and each test settles the stub
 * backend before reading texts or recorded parameters.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** A booking's detail, opened from the referral list with its booking id (as FastReferralDetailActivity.start does). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FastReferralDetailActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    private static Activity open() throws Exception {
        // Only plus_id is filled, with nplus_id empty, so the screen loads the booking detail
        // path.
        return AppRun.open(new Intent(AppRun.app(), FastReferralDetailActivity.class)
                .putExtra("plus_id", "88").putExtra("nplus_id", "").putExtra("position", "0"));
    }

    @Test
    public void aBookingWaitingForTheVisitShowsItsDetailsAndTheVoucherIsTaken() throws Exception {
        // "state" "2" is expected to read 等待就诊, next to the patient, the visit time, the
        // department and the complaint from this answer.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/zhuanjia/plus/detail",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"plus_id\":\"88\",\"state\":\"2\",\"is_get\":\"1\",\"uname\":\"李华\","
                        + "\"province\":\"北京\",\"city\":\"朝阳\",\"todate\":\"2026-12-20 上午\",\"depart\":\"心内科\",\"ill\":\"胸闷两周\","
                        + "\"movephone\":\"13800138000\",\"papersnum\":\"110101199001011234\",\"can_get_date\":\"1766000000\"}}");
        Activity detail = open();
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("等待就诊", "就诊人", "李华", "就诊时间", "2026-12-20 上午", "心内科", "胸闷两周")));
        View voucher = detail.findViewById(R.id.mDetailOrderVoucher);
        AppRun.tap(voucher);
        AppRun.settle(backend);
        // Tapping the voucher sends the same booking id to the getplus path.
        assertEquals("88", backend.last("/zhuanjia/plus/getplus").params.get("plus_id"));
    }

    @Test
    public void aRefusedReferralShowsTheFailureWhoseRetryAsksAgain() throws Exception {
        // A failing code on the referral path makes the screen show the failure view with its
        // retry button.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/zhuanjia/fastPlus/detail",
                "{\"code\":30000,\"msg\":\"服务繁忙\"}");
        // as the referral list opens a referral
        Activity detail = AppRun.open(new Intent(AppRun.app(), FastReferralDetailActivity.class)
                .putExtra("plus_id", "").putExtra("nplus_id", "77").putExtra("position", "0"));
        AppRun.settle(backend);
        // The count is taken after the first load, so the check below measures only the retry,
        // however many requests came before.
        long before = backend.requests().stream().filter(r -> r.path.equals("/zhuanjia/fastPlus/detail")).count();
        AppRun.tap(detail.findViewById(R.id.retry_bt));
        AppRun.settle(backend);
        // The retry sends exactly one more request and keeps the nplus_id "77".
        assertEquals(before + 1, backend.requests().stream().filter(r -> r.path.equals("/zhuanjia/fastPlus/detail")).count());
        assertEquals("77", backend.last("/zhuanjia/fastPlus/detail").params.get("nplus_id"));
    }
}
