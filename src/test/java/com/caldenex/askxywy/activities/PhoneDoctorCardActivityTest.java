/*
 * Opens PhoneDoctorCardActivity for doctor 8201 against canned card and evaluation answers. The
 * first test checks the name, the price and duration from the only fee entry, and what each
 * service view starts. The second hands one parsed evaluation straight to
 * PhoneDoctorEvalueteActivity.startEvaluateList and checks that list and its back button. The
 * third checks the card's own evaluation list and its link to the full list.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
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
public class PhoneDoctorCardActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void thePhoneDoctorsCardShowsThePriceAndItsServicesLeadOn() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // The fee array holds one entry: price 35 and time 15 must show as "35元" and "(15分钟内)".
        backend.answer("api.wws.healthsite.example", "/phoneDoctor/doctor/card", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"8201\",\"expert_id\":\"e82\","
                + "\"name\":\"马青\",\"title\":\"主治医师\",\"depart\":\"皮肤科\",\"hospital\":\"南湖中心医院\",\"goodat\":\"湿疹\",\"is_phone\":\"1\",\"is_plus\":\"0\","
                + "\"is_pay_ask\":\"0\",\"speciality\":{\"first\":\"皮肤科\",\"id\":\"12\"},\"fee\":[{\"price\":\"35\",\"time\":\"15\"}]}}");
        // The doctor id is passed as an int extra under the key Doctor_Id.
        Activity card = AppRun.open(new Intent(AppRun.app(), PhoneDoctorCardActivity.class).putExtra("Doctor_Id", 8201));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(card.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("马青") && texts.contains("电话医生") && texts.contains("35元") && texts.contains("(15分钟内)"));

        AppRun.tap(card.findViewById(R.id.ll_home_doctor));
        // For the home-doctor and phone-doctor entries, only the presence of expert_id e82
        // somewhere in the intent's URI form is checked, not a target class.
        assertTrue(shadowOf(card).getNextStartedActivity().toUri(0).contains("e82"));
        AppRun.tap(card.findViewById(R.id.ll_fast_ask));
        assertEquals("com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity",
                shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(card.findViewById(R.id.ll_order_doctor));
        assertEquals(OrderDoctorRecommendListActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(card.findViewById(R.id.fl_phone_doctor));
        assertTrue(shadowOf(card).getNextStartedActivity().toUri(0).contains("e82"));
    }
    @Test
    public void thePhoneDoctorsEvaluationsListThemUnderABackButton() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // The endpoint answers an empty list; the rows checked below come from the list built here
        // and handed over directly.
        backend.answer("api.wws.healthsite.example", "/phoneDoctor/evaluate/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        Activity card = AppRun.open(new Intent(AppRun.app(), PhoneDoctorCardActivity.class).putExtra("Doctor_Id", 8201));
        java.util.ArrayList<com.caldenex.askxywy.model.entity.PhoneDocEvaluateListBean> evaluations = new java.util.ArrayList<>();
        // Parsed with Gson from the same JSON shape the endpoint returns, with effect 5 and
        // attitude 4.
        evaluations.add(new com.google.gson.Gson().fromJson("{\"username\":\"李先生\",\"illname\":\"湿疹\",\"effect\":\"5\",\"attitude\":\"4\",\"content\":\"讲得很清楚\"}", com.caldenex.askxywy.model.entity.PhoneDocEvaluateListBean.class));
        PhoneDoctorEvalueteActivity.startEvaluateList(card, evaluations, 8201);
        Activity all = AppRun.follow();
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(all.getWindow().getDecorView());
        // 疗效 is not in the data, so finding it shows the row's own labels were rendered alongside
        // the values.
        assertTrue(texts.toString(), texts.contains("讲得很清楚") && texts.contains("湿疹") && texts.contains("疗效"));
        AppRun.tap(all.findViewById(R.id.button_backward));
        assertTrue(all.isFinishing());
    }
    @Test
    public void theCardListsTheDoctorsEvaluationsAndLeadsToThemAll() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // A card with only id and name, which is all this test needs from it.
        backend.answer("api.wws.healthsite.example", "/phoneDoctor/doctor/card", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"8201\",\"name\":\"马青\"}}");
        backend.answer("api.wws.healthsite.example", "/phoneDoctor/evaluate/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[{\"username\":\"李先生\",\"illname\":\"湿疹\",\"effect\":\"5\",\"attitude\":\"4\",\"content\":\"讲得很清楚\"}]}}");
        Activity card = AppRun.open(new Intent(AppRun.app(), PhoneDoctorCardActivity.class).putExtra("Doctor_Id", 8201));
        AppRun.settle(backend);
        // The answer holds one evaluation, so the list must hold exactly one item.
        assertEquals(1, ((android.widget.ListView) card.findViewById(R.id.lv_evaluete)).getCount());
        AppRun.click(card.findViewById(R.id.doctor_evaluale));
        assertEquals(PhoneDoctorEvalueteActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }
}
