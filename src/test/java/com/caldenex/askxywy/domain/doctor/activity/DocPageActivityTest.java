/*
 * Exercises the doctor's page, DocPageActivity, opened with a doc_uid and a service extra against
 * scripted "/xywyapp/doctorDetail/index" answers. The tests check the details shown, the follow
 * button when logged out, the service menu with its single check mark, and the name card leading
 * to DocInfoActivity. They also check booking, which asks "/zhuanjia/plus/doctor" and then either
 * offers a slot dialog leading to OrderDocActivity or, with jiahao 0, opens OrderDocListActivity.
 * Login state lives in the UserSession singleton, so most tests set it first and the two logged-in
 * tests clear it again at the end.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.activities.LoginActivity;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocPageActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        // Runs once before any test; each test calls exampleBackend() again for the StubBackend it
        // scripts.
        AppRun.exampleBackend();
    }

    @Test
    public void theDoctorsPageShowsTheDoctorAndFollowingAsksALoggedOutPersonToLogIn() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // The user is logged out here, so the follow tap must lead to the login screen.
        UserSession.getInstance().setLogin(null, false);
        backend.answer("api.wws.healthsite.example", "/xywyapp/doctorDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"real_name\":\"王明\",\"hos_name\":\"东城第一医院\",\"be_good_at\":\"高血压、冠心病\",\"funs_amount\":15,"
                + "\"imwd_assign\":1,\"imwd_price\":\"30\",\"details\":{\"rank\":\"三甲\",\"clinic\":\"主任医师\",\"subject_name\":\"心血管内科\",\"helps\":12}}}");
        // doc_uid "9001" must come back as the doctor_id of the detail request.
        Intent intent = new Intent(AppRun.app(), DocPageActivity.class).putExtra("doc_uid", "9001").putExtra("service", "");
        Activity page = AppRun.open(intent);
        AppRun.settle(backend);
        assertEquals("9001", backend.last("/xywyapp/doctorDetail/index").params.get("doctor_id"));
        org.junit.Assert.assertNull("loading dialog left up", AppRun.dialog());
        List<String> texts = AppRun.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("东城第一医院") && texts.contains("主任医师"));
        // be_good_at is shown with the "擅长：" prefix, and funs_amount 15 is shown as the plain text
        // "15".
        assertTrue(texts.toString(), texts.contains("擅长：高血压、冠心病") && texts.contains("15"));

        AppRun.tap(page.findViewById(R.id.docpage_follow));
        // The next started activity is read from the page's shadow, so the follow tap itself must
        // have launched LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookingFromTheDoctorsPageOffersTheOpenSlotsAndGoesOnWithTheChosenOne() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        LoginModel person = new LoginModel();
        person.setUserid("900");
        person.setToken("tk-900");
        // Booking is tried as a logged-in user, and the session is cleared at the end so it does
        // not carry into other tests.
        UserSession.getInstance().setLogin(person, true);
        backend.answer("api.wws.healthsite.example", "/xywyapp/doctorDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"real_name\":\"王明\",\"old_id\":77,\"jiahao\":1,\"imwd_price\":\"0\",\"details\":{\"rank\":\"三甲\"}}}");
        backend.answer("api.wws.healthsite.example", "/zhuanjia/plus/doctor", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"schedule\":{\"rdtime\":["
                + "{\"id\":\"s1\",\"title\":\"周一上午\",\"state\":\"0\",\"type\":\"1\"},{\"id\":\"s2\",\"title\":\"周三下午\",\"state\":\"1\",\"type\":\"1\",\"date\":\"1767225600\"}]}}}");
        Intent intent = new Intent(AppRun.app(), DocPageActivity.class).putExtra("doc_uid", "9001").putExtra("service", "预约挂号");
        Activity page = AppRun.open(intent);
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(page.getWindow().getDecorView());
        // With service "预约挂号" the page shows "预约挂号(免费预约)".
        assertTrue(texts.toString(), texts.contains("预约挂号(免费预约)"));

        AppRun.tap(page.findViewById(R.id.submit));
        AppRun.settle(backend);
        assertEquals("77", backend.last("/zhuanjia/plus/doctor").params.get("doctor_id"));
        android.app.Dialog slots = AppRun.dialog();
        List<String> offered = AppRun.texts(slots.getWindow().getDecorView());
        assertTrue(offered.toString(), offered.contains("周三下午") && !offered.contains("周一上午"));
        // next confirms the only offered slot and starts the order screen.
        AppRun.tap(slots.findViewById(R.id.next));
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals("com.caldenex.askxywy.domain.orderdoctor.activity.OrderDocActivity", order.getComponent().getClassName());
        // The "did" extra is a JSON string whose dataId is the slot id s2 and whose docId is the
        // doctor's old_id 77.
        org.json.JSONObject chosen = new org.json.JSONObject(order.getStringExtra("did"));
        assertEquals("s2", chosen.getString("dataId"));
        assertEquals("77", chosen.getString("docId"));
        UserSession.getInstance().setLogin(null, false);
    }
    @Test
    public void theServiceMenuListsTheDoctorsServicesAndATapChoosesOne() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        UserSession.getInstance().setLogin(null, false);
        backend.answer("api.wws.healthsite.example", "/xywyapp/doctorDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"real_name\":\"王明\",\"imwd_assign\":1,\"imwd_price\":\"30\",\"familyDoctor\":1,\"fd_price\":\"99\",\"details\":{\"rank\":\"一级\"}}}");
        Intent intent = new Intent(AppRun.app(), DocPageActivity.class).putExtra("doc_uid", "9001").putExtra("service", "");
        Activity page = AppRun.open(intent);
        AppRun.settle(backend);
        // The menu is the first child of docpage_service_container; its four rows come in the
        // order picture consult, family doctor, phone, booking.
        android.view.ViewGroup menu = (android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(R.id.docpage_service_container)).getChildAt(0);
        assertEquals(4, menu.getChildCount());
        List<String> offered = AppRun.texts(menu);
        // Worked example: imwd_assign 1 with imwd_price "30" reads "30元/次", familyDoctor 1 with
        // fd_price "99" reads "99元/周", and the two services with no fields in the answer read
        // "暂未开通".
        assertEquals(Arrays.asList("图文问诊", "30元/次", "家庭医生", "99元/周", "电话咨询", "暂未开通", "预约挂号", "暂未开通"), offered);
        android.view.View picture = menu.getChildAt(0);
        android.view.View family = menu.getChildAt(1);
        // With an empty service extra the first row starts checked.
        assertEquals(android.view.View.VISIBLE, picture.findViewById(R.id.check).getVisibility());
        assertEquals(android.view.View.GONE, family.findViewById(R.id.check).getVisibility());

        AppRun.tap(family);
        assertEquals(android.view.View.VISIBLE, family.findViewById(R.id.check).getVisibility());
        assertEquals(android.view.View.GONE, picture.findViewById(R.id.check).getVisibility());
        // After the tap the submit button carries the family doctor's label and price, which
        // AppRun.texts reads as three pieces.
        assertEquals(Arrays.asList("家庭医生(99元", "/周", ")"), AppRun.texts(page.findViewById(R.id.submit)));

        // Row 2 is the phone service, shown as "暂未开通"; tapping it must leave the family doctor
        // checked.
        AppRun.tap(menu.getChildAt(2));
        assertEquals(android.view.View.VISIBLE, family.findViewById(R.id.check).getVisibility());
    }
    @Test
    public void theDoctorsNameCardOpensTheProfileWithItsHospitalAndSpecialityAndGoesBack() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        backend.answer("api.wws.healthsite.example", "/xywyapp/doctorDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"real_name\":\"王明\",\"hos_name\":\"东城第一医院\",\"be_good_at\":\"高血压、冠心病\",\"details\":{\"rank\":\"三甲\",\"clinic\":\"主任医师\"}}}");
        Activity page = AppRun.open(new Intent(AppRun.app(), DocPageActivity.class).putExtra("doc_uid", "9001").putExtra("service", ""));
        AppRun.settle(backend);
        AppRun.tap(page.findViewById(R.id.doc_name_card));
        Activity profile = AppRun.follow();
        assertEquals(DocInfoActivity.class, profile.getClass());
        List<String> texts = AppRun.texts(profile.getWindow().getDecorView());
        // The profile titles itself with real_name followed by "医生的个人信息", and it lists the
        // hospital and the "擅长" label.
        assertTrue(texts.toString(), texts.contains("王明医生的个人信息") && texts.contains("医院") && texts.contains("东城第一医院") && texts.contains("擅长"));
        AppRun.tap(profile.findViewById(R.id.top_bar_back_btn));
        assertTrue(profile.isFinishing());
    }
    @Test
    public void bookingADoctorWithoutSlotsAtALargeHospitalListsTheHospitalsBookableDoctors() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        LoginModel person = new LoginModel();
        person.setUserid("900");
        person.setToken("tk-900");
        UserSession.getInstance().setLogin(person, true);
        backend.answer("api.wws.healthsite.example", "/xywyapp/doctorDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"real_name\":\"王明\",\"old_id\":77,\"jiahao\":0,\"imwd_price\":\"0\",\"hos_name\":\"东城第一医院\",\"details\":{\"rank\":\"三甲\"}}}");
        // This plus/doctor answer has no schedule, only a name and a hospital.
        backend.answer("api.wws.healthsite.example", "/zhuanjia/plus/doctor", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"name\":\"王明\",\"hospital\":\"东城第一医院\"}}");
        backend.answer("api.wws.healthsite.example", "/zhuanjia/plusDoctor/mini", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"userid\":\"8301\",\"name\":\"周静\",\"title\":\"副主任医师\",\"depart\":\"心内科\",\"hospital\":\"东城第一医院\",\"plus_num\":\"6\"}]}}");
        Activity page = AppRun.open(new Intent(AppRun.app(), DocPageActivity.class).putExtra("doc_uid", "9001").putExtra("service", "预约挂号"));
        AppRun.settle(backend);
        AppRun.tap(page.findViewById(R.id.submit));
        Activity list = AppRun.follow();
        AppRun.settle(backend);
        assertEquals(com.caldenex.askxywy.domain.orderdoctor.activity.OrderDocListActivity.class, list.getClass());
        assertEquals("77", backend.last("/zhuanjia/plus/doctor").params.get("doctor_id"));
        List<String> texts = AppRun.texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("可预约的医生") && texts.contains("周静"));
        // mine_medicine_Lback closes the list screen.
        AppRun.tap(list.findViewById(R.id.mine_medicine_Lback));
        assertTrue(list.isFinishing());
        UserSession.getInstance().setLogin(null, false);
    }

    @Test
    public void aDoctorWithAnEmptyConsultPriceStillShowsThePage() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        UserSession.getInstance().setLogin(null, false);
        // imwd_price is an empty string here, and the page must still load and show an empty
        // imPrice.
        backend.answer("api.wws.healthsite.example", "/xywyapp/doctorDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"real_name\":\"王明\",\"imwd_assign\":1,\"imwd_price\":\"\",\"fd_price\":\"99\",\"details\":{\"rank\":\"一级\"}}}");
        Activity page = AppRun.open(new Intent(AppRun.app(), DocPageActivity.class).putExtra("doc_uid", "9001").putExtra("service", ""));
        AppRun.settle(backend);
        assertEquals("", ((android.widget.TextView) page.findViewById(R.id.imPrice)).getText().toString());
        // The family-doctor price still reads "99元/周" although familyDoctor is absent from this
        // answer.
        assertEquals("99元/周", ((android.widget.TextView) page.findViewById(R.id.jtysPrice)).getText().toString());
    }
}
