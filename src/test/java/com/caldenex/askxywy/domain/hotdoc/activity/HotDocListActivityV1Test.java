/*
 * Checks the department doctor list opened with a department name. The name is matched to a
 * department id through the linkage answer, and the doctors for that id are listed with price and
 * purchase count. The consult word sends a logged-out person to login, and a row opens the doctor
 * page with the doctor's id. The one view described as "搜索医生" opens the doctor search. Each test
 * stubs its answers on the shared backend before opening the screen.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;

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
public class HotDocListActivityV1Test {

    /**
     * Host used by the department linkage and hot doctor stubs in this class.
     */
    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void aDepartmentOfTheHomeGridListsItsDoctors() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // Two departments are stubbed so the test proves the name is matched. "内科" has id "2", not
        // the first entry's "1".
        backend.answer(HOST, "/imask/doctor/depa_linkage", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"name\":\"外科\"},{\"id\":\"2\",\"name\":\"内科\"}]}");
        backend.answer(HOST, "/zhuanjia/hotDoctor/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"did\":\"9001\",\"realname\":\"王明\",\"hospital\":\"东城第一医院\",\"job\":\"主任医师\",\"subject\":\"内科\",\"speciality\":\"高血压\",\"amount\":\"29.9\",\"h_num\":\"120\"}]}}");
        Activity screen = AppRun.open(new Intent(AppRun.app(), HotDocListActivityV1.class).putExtra("department", "内科"));
        AppRun.settle(backend);
        // The list request must carry depart_id "2", which shows the "内科" extra was looked up in
        // the linkage answer.
        assertEquals("2", backend.last("/zhuanjia/hotDoctor/index").params.get("depart_id"));
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("内科") && texts.contains("王明") && texts.contains("东城第一医院"));
    }
    @Test
    public void aDoctorsRowOpensThePageAndItsConsultWordAsksALoggedOutPersonToLogIn() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // Logged out, so the consult word is expected to lead to the login screen.
        app.session.UserSession.getInstance().setLogin(null, false);
        backend.answer(HOST, "/imask/doctor/depa_linkage", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"2\",\"name\":\"内科\"}]}");
        backend.answer(HOST, "/zhuanjia/hotDoctor/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"did\":\"9001\",\"realname\":\"王明\",\"hospital\":\"东城第一医院\",\"job\":\"主任医师\",\"subject\":\"内科\",\"speciality\":\"高血压\",\"amount\":\"29\",\"h_num\":\"120\"}]}}");
        Activity screen = AppRun.open(new Intent(AppRun.app(), HotDocListActivityV1.class).putExtra("department", "内科"));
        AppRun.settle(backend);
        com.caldenex.askxywy.views.ConditionsChoiceListView choices = (com.caldenex.askxywy.views.ConditionsChoiceListView) screen.findViewById(com.caldenex.askxywy.R.id.choice_list_view);
        // The first child of the choice view's main list is the row for the one stubbed doctor.
        android.view.View row = choices.mMainLV.getChildAt(0);
        List<String> texts = AppRun.texts(row);
        // Traced from the stub: amount "29" shows as "29元", h_num "120" as "已购买120次", and the
        // speciality gets the "擅长: " prefix.
        assertTrue(texts.toString(), texts.contains("擅长: 高血压") && texts.contains("29元") && texts.contains("已购买120次") && texts.contains("立即咨询"));

        AppRun.tap(row.findViewById(com.caldenex.askxywy.R.id.call_now));
        assertEquals("com.caldenex.oauth.activities.LoginActivity", org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The row is touched rather than tapped. The doctor's did "9001" must reach the page as
        // doc_uid.
        AppRun.touch(row);
        android.content.Intent page = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.caldenex.askxywy.domain.doctor.activity.DocPageActivity", page.getComponent().getClassName());
        assertEquals("9001", page.getStringExtra("doc_uid"));
    }
    @Test
    public void itsSearchButtonNamedSearchDoctorsOpensTheDoctorSearch() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity screen = AppRun.open(new Intent(AppRun.app(), HotDocListActivityV1.class).putExtra("department", "内科"));
        AppRun.settle(backend);
        java.util.ArrayList<android.view.View> named = new java.util.ArrayList<>();
        // The search is on content descriptions, so the match is on the view's accessible name,
        // not its visible text. Exactly one view must carry it.
        screen.getWindow().getDecorView().findViewsWithText(named, "搜索医生", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, named.size());
        AppRun.tap(named.get(0));
        Intent search = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.caldenex.askxywy.domain.search.home.SearchActivity", search.getComponent().getClassName());
    }
}
