/*
 * Tests the two question forms, UpdateQuestionActivity and UpdateQuestionActivityV1, against a
 * StubBackend scripted with a patient list, a patient-add answer and a question-submit answer. A
 * completed form calls "/zhuanjia/patient/add" with the chosen patient's name, phone and sex. It
 * also calls "/imask/submitQues/index" with the order id passed on start and the description, and
 * afterwards the form is finishing. The V1 tests also feed picture results straight into
 * onActivityResult and inspect photoHelper, to check that photos are added and removed.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

/** Completing a question: the patient is chosen, the question described and sent, and the form closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateQuestionActivityTest {

    /**
     * Same host as SpecialDocVisitActivityTest, so both classes script answers on one host.
     */
    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test; each test calls exampleBackend() again for the StubBackend it
        // scripts.
        AppRun.exampleBackend();
    }

    @Test
    public void theChosenPatientIsSentWithADescribedQuestionAndTheFormCloses() throws Exception {
        // The list holds two patients so the chooser has a second row to pick; below, sex "2"
        // shows as 女 and sex "1" as 男.
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/zhuanjia/patient/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                        + "{\"id\":\"61\",\"name\":\"李华\",\"phone\":\"13800138000\",\"birth\":\"\",\"sex\":\"2\"},"
                        + "{\"id\":\"62\",\"name\":\"王强\",\"phone\":\"13900139000\",\"birth\":\"\",\"sex\":\"1\"}]}")
                .answer(HOST, "/zhuanjia/patient/add", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"patient_id\":\"62\"}}")
                .answer(HOST, "/imask/submitQues/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"qid\":\"6604\",\"isupload\":0}}");
        SpecialDocVisitActivityTest.logIn();
        // "OD-77" is the order id that must come back as the orderid parameter of the submit.
        UpdateQuestionActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "OD-77");
        Activity form = AppRun.follow();
        AppRun.settle(backend);
        TextView patient = (TextView) form.findViewById(R.id.mPatientDetail);
        // The first listed patient is preselected and shown as the name, two spaces, then the sex.
        assertEquals("李华  女", patient.getText().toString());

        // the patient row opens the chooser; the second patient is picked and confirmed
        AppRun.tap(form.findViewById(R.id.mPatientLayout));
        assertEquals(View.VISIBLE, form.findViewById(R.id.patiants_choice_layout).getVisibility());
        ListView patients = (ListView) form.findViewById(R.id.lv_patiants);
        // The list is settled before its second row is read by index, since getChildAt(1) needs
        // the rows to exist.
        AppRun.settle(backend);
        View second = patients.getChildAt(1);
        // The row is touched to select it, and the confirm button then hides the chooser and shows
        // the new patient.
        AppRun.touch(second);
        AppRun.tap(form.findViewById(R.id.mConfirmChoiceBtn));
        assertEquals(View.GONE, form.findViewById(R.id.patiants_choice_layout).getVisibility());
        assertEquals("王强  男", patient.getText().toString());

        // a short description is refused, a full one is sent with the chosen patient
        StubBackend.Recorded before = backend.last("/zhuanjia/patient/add");
        EditText describe = (EditText) form.findViewById(R.id.mEtQuestionDescribe);
        AppRun.tap(describe);
        // Four characters, under the ten the toast asks for, so the send is refused.
        describe.setText("发烧两天");
        AppRun.tap(form.findViewById(R.id.update_bt));
        assertEquals("问题描述不能少于10个字", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend.last("/zhuanjia/patient/add"));
        describe.setText("孩子发烧两天，最高39度，吃药后反复");
        // Worked example of the counter: 孩子发烧两天 (6), a comma, 最高39度 (5), another comma and 吃药后反复
        // (5) make 18 characters.
        assertEquals("18", ((TextView) form.findViewById(R.id.count)).getText().toString());
        AppRun.tap(form.findViewById(R.id.update_bt));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/zhuanjia/patient/add");
        // The patient sent is the one confirmed in the chooser, with sex "1", not the preselected
        // first one.
        assertEquals("王强|13900139000|1", sent.params.get("name") + "|" + sent.params.get("phone") + "|" + sent.params.get("sex"));
        sent = backend.last("/imask/submitQues/index");
        assertEquals("OD-77 孩子发烧两天，最高39度，吃药后反复", sent.params.get("orderid") + " " + sent.params.get("content"));
        // isFinishing being true shows the form closed itself after the submit answer.
        assertTrue(form.isFinishing());
    }

    @Test
    public void theDoctorsFormShowsTheDoctorAndSendsTheChosenPatientWithTheQuestionAndCloses() throws Exception {
        // Only one patient is listed, so the preselected one is sent without the chooser being
        // opened.
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/zhuanjia/patient/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                        + "{\"id\":\"61\",\"name\":\"李华\",\"phone\":\"13800138000\",\"birth\":\"\",\"sex\":\"2\"}]}")
                .answer(HOST, "/zhuanjia/patient/add", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"patient_id\":\"61\"}}")
                .answer(HOST, "/imask/submitQues/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"qid\":\"6603\",\"isupload\":0}}");
        SpecialDocVisitActivityTest.logIn();
        DoctorBean doctor = new DoctorBean();
        doctor.setDoctor_id("7001");
        doctor.setName("周明");
        doctor.setJob("主任医师");
        doctor.setHospital("市第一医院");
        doctor.setPrice("20");
        // The V1 form takes the doctor as a DoctorBean and shows its name, job, hospital and price
        // on screen next to the patient.
        UpdateQuestionActivityV1.start(Robolectric.buildActivity(Activity.class).setup().get(), "OD-78", doctor);
        Activity form = AppRun.follow();
        AppRun.settle(backend);
        assertTrue(AppRun.texts(form.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("周明", "主任医师", "市第一医院", "20", "李华  女")));
        EditText describe = (EditText) form.findViewById(R.id.et_question);
        AppRun.tap(describe);
        describe.setText("头疼三天，晚上加重，吃药不管用");
        AppRun.tap(form.findViewById(R.id.mSubmitQuestion));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/zhuanjia/patient/add");
        // With no chooser used, the preselected patient's name, phone and sex "2" go out.
        assertEquals("李华|13800138000|2", sent.params.get("name") + "|" + sent.params.get("phone") + "|" + sent.params.get("sex"));
        sent = backend.last("/imask/submitQues/index");
        assertEquals("OD-78 头疼三天，晚上加重，吃药不管用", sent.params.get("orderid") + " " + sent.params.get("content"));
        assertTrue(form.isFinishing());
    }
    @Test
    public void aChosenPictureIsTakenOffAgainByItsButtonNamedDeletePicture() throws Exception {
        // An empty patient list is enough here, as the test only concerns pictures.
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/zhuanjia/patient/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":[]}");
        SpecialDocVisitActivityTest.logIn();
        DoctorBean doctor = new DoctorBean();
        doctor.setDoctor_id("7001");
        doctor.setName("周明");
        UpdateQuestionActivityV1.start(Robolectric.buildActivity(Activity.class).setup().get(), "OD-79", doctor);
        UpdateQuestionActivityV1 form = (UpdateQuestionActivityV1) AppRun.follow();
        AppRun.settle(backend);
        // the album hands back one picture, as the picker does
        java.io.File photo = java.io.File.createTempFile("question", ".jpg");
        com.caldenex.component.uimodules.photoPicker.model.PhotoInfo info = new com.caldenex.component.uimodules.photoPicker.model.PhotoInfo();
        info.setPhotoPath(photo.getPath());
        java.util.ArrayList<com.caldenex.component.uimodules.photoPicker.model.PhotoInfo> picked = new java.util.ArrayList<>();
        picked.add(info);
        // Calls onActivityResult directly with request code 2 and the "list" extra; the photo path
        // points at a freshly created, empty temporary file.
        form.onActivityResult(2, Activity.RESULT_OK, new android.content.Intent().putExtra("list", picked));
        AppRun.settle(backend);
        assertEquals(1, form.photoHelper.getPhotos().size());
        java.util.ArrayList<android.view.View> named = new java.util.ArrayList<>();
        // The delete button is found by its content description, and exactly one view must carry
        // "删除图片".
        form.getWindow().getDecorView().findViewsWithText(named, "删除图片", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, named.size());
        AppRun.tap(named.get(0));
        // Tapping it removes the only photo, leaving photoHelper empty.
        assertTrue(form.photoHelper.getPhotos().isEmpty());
    }
    @Test
    public void aPhotoTakenWithTheCameraIsAddedToTheQuestion() throws Exception {
        // No backend answers are scripted and nothing is settled, so the camera result must be
        // added synchronously.
        SpecialDocVisitActivityTest.logIn();
        UpdateQuestionActivityV1.start(Robolectric.buildActivity(Activity.class).setup().get(), "OD-80", new DoctorBean());
        UpdateQuestionActivityV1 form = (UpdateQuestionActivityV1) AppRun.follow();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        // The camera result is fed in with photoHelper.cameraRequestCode and a 4x4 bitmap under
        // the "data" extra.
        form.onActivityResult(form.photoHelper.cameraRequestCode, Activity.RESULT_OK, new android.content.Intent().putExtra("data", shot));
        assertEquals(1, form.photoHelper.getPhotos().size());
    }
}
