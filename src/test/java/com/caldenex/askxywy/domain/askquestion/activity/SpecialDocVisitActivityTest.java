/*
 * Covers the quick-consultation entry screen and supplies the HOST and logIn that other tests in
 * this package share. On open, the screen loads the free-quota count and the patient list. It
 * rejects a question under ten characters and sends a valid one, trimmed, to the pre-handling
 * endpoint. On success it starts the doctor-choice screen with the returned subject ids and the
 * chosen patient in a data bundle. A refusal from pre-handling shows its message and starts
 * nothing.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpecialDocVisitActivityTest {

    /**
     * Package-visible so other tests register stub answers on the same host.
     */
    static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * Puts user 900 with a token into the session singleton. Each test calls it before opening a
     * screen, and the second argument false is passed as given.
     */
    static void logIn() {
        LoginModel login = new LoginModel();
        login.setUserid("900");
        login.setToken("tk-900");
        UserSession.getInstance().setLogin(login, false);
    }

    @Test
    public void quickConsultationSendsTheWrittenQuestionAndGoesOnToChoosingADoctor() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/getFreenum/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":\"3\"}")
                .answer(HOST, "/zhuanjia/patient/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"61\",\"name\":\"李华\",\"phone\":\"13800138000\",\"birth\":\"\",\"sex\":\"2\"}]}")
                .answer(HOST, "/imask/preHandler/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"sub_id\":\"201\",\"sub_id2\":\"2011\"}}");
        logIn();
        Activity visit = AppRun.open(new Intent(AppRun.app(), SpecialDocVisitActivity.class));
        AppRun.settle(backend);
        // The free-count data 3 is written into the tip; a count of 0 gives a different tip, as
        // the next test shows.
        assertEquals("今日仅剩 3 个免费名额，请抓紧机会", ((TextView) visit.findViewById(R.id.tv_remain_tip)).getText().toString());
        // The patient line is the name, two spaces, then the sex, where sex 2 shows as female.
        assertEquals("李华  女", ((TextView) visit.findViewById(R.id.patient_detail)).getText().toString());

        EditText question = (EditText) visit.findViewById(R.id.question_edit);
        // Kept so assertSame can prove the short question sent no pre-handling request.
        StubBackend.Recorded before = backend.last("/imask/preHandler/index");
        // Four characters, under the ten the toast asks for.
        question.setText("头疼三天");
        AppRun.tap(visit.findViewById(R.id.next_step));
        assertEquals("问题描述不能少于10个字", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend.last("/imask/preHandler/index"));

        // The padded text is sent trimmed, as the content param shows.
        question.setText("  孩子发烧三天了，晚上咳嗽得厉害  ");
        AppRun.tap(visit.findViewById(R.id.next_step));
        AppRun.settle(backend);
        assertEquals("孩子发烧三天了，晚上咳嗽得厉害", backend.last("/imask/preHandler/index").params.get("content"));
        // sub_id and sub_id2 from the pre-handling data arrive as subid and depa_sid in the data
        // bundle.
        Activity choose = AppRun.follow();
        assertEquals(SpecialyDocChoiceDocActivity.class, choose.getClass());
        assertEquals("201", choose.getIntent().getBundleExtra("data").getString("subid"));
        assertEquals("2011", choose.getIntent().getBundleExtra("data").getString("depa_sid"));
    }

    @Test
    public void thePatientChosenFromTheListIsTheOneTheQuestionGoesOnWith() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/getFreenum/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":\"0\"}")
                .answer(HOST, "/zhuanjia/patient/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                        + "{\"id\":\"61\",\"name\":\"李华\",\"birth\":\"\",\"sex\":\"2\"},{\"id\":\"62\",\"name\":\"王强\",\"phone\":\"13900139000\",\"birth\":\"\",\"sex\":\"1\"}]}");
        logIn();
        Activity visit = AppRun.open(new Intent(AppRun.app(), SpecialDocVisitActivity.class));
        AppRun.settle(backend);
        assertEquals("今日免费名额已抢完，您可以通过指定或悬赏方式提问", ((TextView) visit.findViewById(R.id.tv_remain_tip)).getText().toString());
        AppRun.tap(visit.findViewById(R.id.patient_layout));
        ListView patients = (ListView) visit.findViewById(R.id.patiant_lv);
        assertEquals(2, patients.getAdapter().getCount());
        // Subtracting the first visible position turns adapter position 1 into its on-screen child
        // index, which selects the second patient.
        AppRun.touch(patients.getChildAt(1 - patients.getFirstVisiblePosition()));
        AppRun.tap(visit.findViewById(R.id.confirm_choice_btn));
        // Sex 1 shows as male.
        assertEquals("王强  男", ((TextView) visit.findViewById(R.id.patient_detail)).getText().toString());

        // the pre-handling refuses the question first: its message shows and the screen stays
        backend.answer(HOST, "/imask/preHandler/index", "{\"code\":30001,\"msg\":\"请描述具体症状\"}");
        ((EditText) visit.findViewById(R.id.question_edit)).setText("孩子发烧三天了，晚上咳嗽得厉害");
        // Code 30001 is not the success code 10000, so the msg is toasted and no screen is
        // started.
        AppRun.tap(visit.findViewById(R.id.next_step));
        AppRun.settle(backend);
        assertEquals("请描述具体症状", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.follow());
        // Success is registered only now; the same tap then goes through with the patient already
        // chosen.
        backend.answer(HOST, "/imask/preHandler/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"sub_id\":\"201\",\"sub_id2\":\"2011\"}}");
        AppRun.tap(visit.findViewById(R.id.next_step));
        AppRun.settle(backend);
        // The patient passed on is the one picked, with the phone and sex of its list row.
        AskQuestionPatientBean patient = (AskQuestionPatientBean) AppRun.follow().getIntent().getBundleExtra("data").getSerializable("key_patient");
        assertEquals("王强|13900139000|1", patient.getName() + "|" + patient.getPhone() + "|" + patient.getSex());
    }

    @Test
    public void voiceInputStartsWithoutSayingItIsNotSupported() throws Exception {
        // The permission is granted first, so the check isolates whether voice recognition is
        // reported as unsupported.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        logIn();
        Activity visit = AppRun.open(new Intent(AppRun.app(), SpecialDocVisitActivity.class));
        AppRun.tap(visit.findViewById(R.id.voice_input_layout));
        assertFalse(ShadowToast.showedToast("当前设备不支持语音识别"));
    }
}
