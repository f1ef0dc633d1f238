package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;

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
public class FastReferralDetailActivityTest {

    private static int sent(StubBackend backend, String path) {
        int count = 0;
        for (StubBackend.Recorded request : backend.requests()) {
            if (request.path.equals(path)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aRefusedReferralShowsTheFailureWhoseRetryAsksAgain() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/zhuanjia/fastPlus/detail",
                "{\"code\":30000,\"msg\":\"服务繁忙\"}");
        // as the referral list opens a referral
        Activity detail = AppRun.open(new Intent(AppRun.app(), FastReferralDetailActivity.class)
                .putExtra("plus_id", "").putExtra("nplus_id", "77").putExtra("position", "0"));
        AppRun.settle(backend);
        int before = sent(backend, "/zhuanjia/fastPlus/detail");
        AppRun.tap(detail.findViewById(R.id.retry_bt));
        AppRun.settle(backend);
        assertEquals(before + 1, sent(backend, "/zhuanjia/fastPlus/detail"));
        assertEquals("77", backend.last("/zhuanjia/fastPlus/detail").params.get("nplus_id"));
    }
}
