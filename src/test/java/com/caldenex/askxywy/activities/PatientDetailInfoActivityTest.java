/*
 * Drives the patient archive list, PatientDetailInfoActivity, and its add/edit form,
 * PatientDetailEditActivity, as a logged-in user. logIn stores a LoginModel in the shared
 * UserSession and registers a two-patient list answer. Each test then chains its own write
 * endpoint and checks the fields the form sends. One test reaches the list through MainActivity's
 * mine tab and adds a patient. The other opens the list directly, edits the first patient from its
 * avatar and checks the discard prompt.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** 用户档案 (the mine tab's patient list) and its add/edit form, PatientDetailEditActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PatientDetailInfoActivityTest {

    /**
     * Host under which every canned answer in this class is registered.
     */
    private static final String WWS = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * Clears the UserSession singleton after each test, pass or fail, so one test's login never
     * carries into the next.
     */
    @After
    public void logOut() {
        UserSession.getInstance().setLogin(null, false);
    }

    /**
     * Logs in user 1001 and answers the list with patients 71 (sex 1) and 72 (sex 2, empty birth),
     * then returns the backend so callers can chain more answers.
     */
    private static StubBackend logIn() throws Exception {
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        login.setToken("t-1001");
        UserSession.getInstance().setLogin(login, false);
        return AppRun.exampleBackend().answer(WWS, "/zhuanjia/patient/list",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"71\",\"name\":\"陈一\",\"phone\":\"13900139000\",\"birth\":\"1990-01-01\",\"sex\":\"1\"},"
                        + "{\"id\":\"72\",\"name\":\"陈二\",\"phone\":\"13900139001\",\"birth\":\"\",\"sex\":\"2\"}]}");
    }

    @Test
    public void theMineTabListsThePatientsAndAddingOneSendsTheForm() throws Exception {
        // The add endpoint answers with the same success code 10000 as the list.
        StubBackend backend = logIn().answer(WWS, "/zhuanjia/patient/add", "{\"code\":10000,\"msg\":\"ok\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(backend);
        // The mine tab is opened only after MainActivity has settled, and settled again before its
        // patient entry is tapped.
        AppRun.tap(main.findViewById(R.id.tab_mine));
        AppRun.settle(backend);
        AppRun.tap(main.findViewById(R.id.mine_patient));
        Activity list = AppRun.follow();
        assertTrue(list instanceof PatientDetailInfoActivity);
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(list.getWindow().getDecorView());
        // Choosing the male option sends sex 1 in the add test, so 女 here is expected to come from
        // the second patient's sex 2.
        assertTrue(texts.toString(), texts.contains("用户档案") && texts.contains("陈一") && texts.contains("女"));

        AppRun.tap(list.findViewById(R.id.patient_detail_add_layout));
        Activity form = AppRun.follow();
        assertTrue(form instanceof PatientDetailEditActivity);
        assertTrue(AppRun.texts(form.getWindow().getDecorView()).contains("添加患者"));
        ((EditText) form.findViewById(R.id.patient_detail_info_name_editText)).setText("王五");
        // Choosing male is what makes the request carry sex "1", checked below.
        AppRun.tap(form.findViewById(R.id.patient_detail_info_male_layout));
        // The birth picker is opened and confirmed unchanged; this is what gives the form a
        // birthday, which is checked only for being non-null.
        AppRun.tap(form.findViewById(R.id.patient_detail_info_birth_layout));
        Dialog picker = AppRun.dialog();
        assertNotNull(picker);
        AppRun.tap(picker.findViewById(R.id.birth_btn_ok));
        ((EditText) form.findViewById(R.id.patient_detail_info_phone_editText)).setText("13700137000");
        AppRun.tap(form.findViewById(R.id.patient_detail_info_save_layout));
        // The backend is settled after save so the add request is recorded before it is read.
        AppRun.settle(backend);

        StubBackend.Recorded add = backend.last("/zhuanjia/patient/add");
        assertNotNull(add);
        assertEquals("王五", add.params.get("name"));
        assertEquals("13700137000", add.params.get("phone"));
        assertEquals("1", add.params.get("sex"));
        assertNotNull(add.params.get("birthday"));
        // A successful add is expected to close the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPatientIsEditedFromItsAvatarAndTheFormAsksBeforeLeaving() throws Exception {
        StubBackend backend = logIn().answer(WWS, "/zhuanjia/patient/edit", "{\"code\":10000,\"msg\":\"ok\"}");
        Activity list = Robolectric.buildActivity(PatientDetailInfoActivity.class).setup().get();
        AppRun.settle(backend);
        RecyclerView patients = (RecyclerView) list.findViewById(R.id.patient_detail_recyclerview);
        // Row 0 is patient 71; its avatar opens the form in edit mode, filled with that patient's
        // name and phone.
        AppRun.tap(patients.getChildAt(0).findViewById(R.id.avatar));
        Activity form = AppRun.follow();
        List<String> texts = AppRun.texts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("编辑患者") && texts.contains("陈一") && texts.contains("13900139000"));

        // Switching to female must send sex "2" along with the unchanged id "71".
        AppRun.tap(form.findViewById(R.id.patient_detail_info_female_layout));
        AppRun.tap(form.findViewById(R.id.patient_detail_info_save_layout));
        AppRun.settle(backend);
        StubBackend.Recorded edit = backend.last("/zhuanjia/patient/edit");
        assertEquals("71", edit.params.get("id"));
        assertEquals("2", edit.params.get("sex"));

        // Leaving the edited form is expected to raise a dialog asking whether to give up the
        // edit.
        AppRun.tap(form.findViewById(R.id.patient_detail_info_back_layout));
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("您确认放弃编辑吗？"));
    }
}
