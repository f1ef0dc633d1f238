/*
 * Checks the family doctor list: its entries for finding doctors by department and by illness, its
 * back button and its refresh button. The sent helper counts recorded requests to the list
 * endpoint. Refresh tests therefore compare counts before and after a tap, not absolute numbers
 * that include the requests made on opening. One test refreshes after a busy error; the other
 * loads a doctor, makes the endpoint fail, and shows that refresh can be tapped again while the
 * loaded doctor stays.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
public class FamilyDoctorActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void theFamilyDoctorListOffersFindingByDepartmentAndIllnessAndGoesBack() throws Exception {
        Activity screen = AppRun.open(new Intent(AppRun.app(), FamilyDoctorActivity.class));
        AppRun.settle(AppRun.exampleBackend());
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("家庭医生") && texts.contains("按科室找医生") && texts.contains("按疾病找医生"));
        AppRun.tap(screen.findViewById(R.id.btnDepart));
        // Only checks that some activity started, not which one.
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        AppRun.tap(screen.findViewById(R.id.btnill));
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        AppRun.tap(screen.findViewById(R.id.l_back));
        assertTrue(screen.isFinishing());
    }

    /**
     * Counts recorded requests whose path equals the given one exactly, walking every request the
     * backend has recorded so far.
     */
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
    public void theRefreshButtonAsksForTheFamilyDoctorsAgain() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/familyDoctor/index/index",
                "{\"code\":30000,\"msg\":\"服务繁忙\"}");
        // as the online consultation's family doctor entry opens it
        Activity family = AppRun.open(new Intent(AppRun.app(), FamilyDoctorActivity.class));
        AppRun.settle(backend);
        // Taken after settling, so the requests made while opening are already in the baseline.
        int before = sent(backend, "/familyDoctor/index/index");
        AppRun.tap(family.findViewById(R.id.ib_activity_refresh));
        AppRun.settle(backend);
        // Each refresh tap must add exactly one request.
        assertEquals(before + 1, sent(backend, "/familyDoctor/index/index"));
        AppRun.tap(family.findViewById(R.id.l_back));
        assertTrue(family.isFinishing());
    }

    @Test
    public void aRefreshThatFailsAfterTheDoctorsHaveLoadedCanBeTriedAgain() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/familyDoctor/index/index",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"doct_id\":\"55\",\"doct_name\":\"赵敏\",\"depart_name\":\"全科\","
                        + "\"title\":\"主治医师\",\"goodat\":\"感冒\",\"hospital\":\"南湖中心医院\",\"service_num\":\"10\",\"service_score\":\"5\"}]}");
        Activity family = AppRun.open(new Intent(AppRun.app(), FamilyDoctorActivity.class));
        AppRun.settle(backend);
        assertTrue(AppRun.texts(family.getWindow().getDecorView()).contains("赵敏"));

        // From here the endpoint fails, while the doctor already on screen must stay.
        backend.answer("api.wws.healthsite.example", "/familyDoctor/index/index", "{\"code\":30000,\"msg\":\"服务繁忙\"}");
        int before = sent(backend, "/familyDoctor/index/index");
        AppRun.tap(family.findViewById(R.id.ib_activity_refresh));
        AppRun.settle(backend);
        // the refresh button is back in place of the spinner, and the person tries again
        AppRun.tap(family.findViewById(R.id.ib_activity_refresh));
        AppRun.settle(backend);
        // Two taps give two requests, so a failed refresh leaves the button usable.
        assertEquals(before + 2, sent(backend, "/familyDoctor/index/index"));
        // The failed refreshes do not clear the doctor loaded earlier.
        assertTrue(AppRun.texts(family.getWindow().getDecorView()).contains("赵敏"));
    }
}
