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
public class FamilyDoctorActivityTest {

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
    public void theRefreshButtonAsksForTheFamilyDoctorsAgainAndBackCloses() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/familyDoctor/index/index",
                "{\"code\":30000,\"msg\":\"服务繁忙\"}");
        // as the online consultation's family doctor entry opens it
        Activity family = AppRun.open(new Intent(AppRun.app(), FamilyDoctorActivity.class));
        AppRun.settle(backend);
        int before = sent(backend, "/familyDoctor/index/index");
        AppRun.tap(family.findViewById(R.id.ib_activity_refresh));
        AppRun.settle(backend);
        assertEquals(before + 1, sent(backend, "/familyDoctor/index/index"));
        AppRun.tap(family.findViewById(R.id.l_back));
        assertTrue(family.isFinishing());
    }
}
