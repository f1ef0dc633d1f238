/*
 * Checks the change-doctor screen. Opened with a question id and the current doctor's id as
 * extras, it lists the doctors the stub returns. After a row is touched and submit tapped, it
 * posts the chosen doctor's id together with the question id. The change endpoint's answer is
 * registered only after the list has loaded and before the submit.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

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
public class ChangeDoctorListTest {

    /**
     * The same host value the other tests in this package reach through
     * SpecialDocVisitActivityTest.HOST.
     */
    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void aPersonPicksAnotherDoctorForTheQuestionAndConfirms() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        backend.answer(HOST, "/imask/changeDoctor/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                + "{\"did\":\"501\",\"name\":\"王明\",\"hsptName\":\"东城第一医院\",\"jobTitleName\":\"主任医师\",\"depaPname\":\"内科\",\"ask_amount\":\"20\",\"buy_nums\":\"12\"},"
                + "{\"did\":\"502\",\"name\":\"周静\",\"hsptName\":\"南湖中心医院\",\"jobTitleName\":\"主治医师\",\"depaPname\":\"内科\",\"ask_amount\":\"15\",\"buy_nums\":\"3\"}]}");
        // Extras: qid q7, and did 501, which matches the first row of the list.
        Activity screen = AppRun.open(new Intent(AppRun.app(), ChangeDoctorList.class).putExtra("qid", "q7").putExtra("did", "501"));
        AppRun.settle(backend);
        ListView doctors = (ListView) screen.findViewById(R.id.lv_change_doc_list);
        List<String> texts = AppRun.texts(doctors);
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("周静") && texts.contains("南湖中心医院"));

        // Child 1 is the second row, did 502, assuming the list sits at its top. That id, not the
        // starting 501, must reach the change request.
        AppRun.touch(doctors.getChildAt(1));
        backend.answer(HOST, "/imask/changeDoctor/index", "{\"code\":10000,\"msg\":\"ok\"}");
        AppRun.tap(screen.findViewById(R.id.change_doc_submit));
        AppRun.settle(backend);
        assertEquals("q7", backend.last("/imask/changeDoctor/index").params.get("qid"));
        assertEquals("502", backend.last("/imask/changeDoctor/index").params.get("did"));
    }
}
