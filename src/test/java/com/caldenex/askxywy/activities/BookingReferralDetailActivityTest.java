/*
 * Opens a booking's detail screen with the extras the booking list passes. The stubbed detail
 * endpoint answers with a busy error code. The test checks that the request carried the booking
 * id, and that the close button still finishes the screen after the failed load.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookingReferralDetailActivityTest {

    @Test
    public void aBookingsDetailIsAskedForAndItsCloseButtonClosesIt() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/zhuanjia/plus/detail",
                "{\"code\":30000,\"msg\":\"服务繁忙\"}");
        // as the booking list opens a booking
        Activity detail = AppRun.open(new Intent(AppRun.app(), BookingReferralDetailActivity.class)
                .putExtra("plus_id", "66").putExtra("position", "0"));
        AppRun.settle(backend);
        // The plus_id extra must reach the detail request unchanged.
        assertEquals("66", backend.last("/zhuanjia/plus/detail").params.get("plus_id"));
        AppRun.tap(detail.findViewById(R.id.ib_activity_close));
        assertTrue(detail.isFinishing());
    }
}
