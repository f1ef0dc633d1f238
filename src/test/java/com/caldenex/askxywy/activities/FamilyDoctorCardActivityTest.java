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
public class FamilyDoctorCardActivityTest {
    static final String HOST = "api.wws.healthsite.example";

    private static Activity card(StubBackend backend) throws Exception {
        backend.answer(HOST, "/familyDoctor/doctor/card", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"userinfo\":{\"username\":\"王明\","
                + "\"starscore\":\"4.5\",\"job\":\"主任医师\",\"subject\":\"心血管内科\",\"hospital\":\"东城第一医院\",\"ordernum\":\"12\","
                + "\"h_num\":\"30\",\"special\":\"高血压\",\"subject1\":\"1\",\"subject2\":\"101\"},"
                + "\"comment_list\":[{\"g_uid\":\"5\",\"g_rname\":\"李女士\",\"g_stat\":\"5\",\"g_date\":\"2026-11-30\",\"g_cons\":\"很耐心\"}],"
                + "\"user_jtys_status\":-1,\"home_open\":0,\"is_plus\":0}}");
        // as the family doctor list opens a doctor's card
        Activity card = AppRun.open(new Intent(AppRun.app(), FamilyDoctorCardActivity.class)
                .putExtra("Doctor_Id", 300).putExtra("price", -1).putExtra("is_hot", 0));
        AppRun.settle(backend);
        return card;
    }

    @Test
    public void theDoctorsDetailsAndMoreEvaluationsOpenFromTheCard() throws Exception {
        Activity card = card(AppRun.exampleBackend());
        AppRun.tap(card.findViewById(R.id.doctor_details));
        assertEquals(DoctorDetailsActivity.class.getName(), AppRun.follow().getClass().getName());
        // the more-evaluations entry has no size yet (laid out apart): clicked
        AppRun.click(card.findViewById(R.id.doctor_evaluale));
        assertEquals(FamilyDoctorEvalueteActivity.class.getName(), AppRun.follow().getClass().getName());
    }

    @Test
    public void withoutHomeServiceTheCardRecommendsDoctorsOfItsDepartments() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity card = card(backend);
        // the home doctor button has no size yet (laid out apart): clicked
        AppRun.click(card.findViewById(R.id.fl_home_doctor));
        assertEquals(FamilyDoctorRecommendListActivity.class.getName(), AppRun.follow().getClass().getName());
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/familyDoctor/doctor/list");
        assertEquals("1 101", sent.params.get("subject1") + " " + sent.params.get("subject2"));
    }
}
