package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateQuestionActivityV1Test {

    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @Test
    public void aQuestionToTheDoctorIsSubmittedForThePatientAndTheScreenCloses() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/zhuanjia/patient/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"31\",\"name\":\"张三\","
                        + "\"phone\":\"13800138000\",\"birth\":\"1990-01-01\",\"sex\":\"1\"}]}")
                .answer(HOST, "/zhuanjia/patient/add", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"patient_id\":\"31\"}}")
                .answer(HOST, "/imask/submitQues/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"qid\":\"6603\",\"isupload\":0}}");
        SpecialDocVisitActivityTest.logIn();
        DoctorBean doctor = new DoctorBean();
        doctor.setName("郑强");
        // as the paid questions list opens it for a paid order
        UpdateQuestionActivityV1.start(Robolectric.buildActivity(Activity.class).setup().get(), "5502", doctor);
        Activity update = AppRun.follow();
        AppRun.settle(backend);
        ((EditText) update.findViewById(R.id.et_question)).setText("孩子咳嗽一周了，夜里更厉害");
        AppRun.tap(update.findViewById(R.id.mSubmitQuestion));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/submitQues/index");
        assertEquals("5502 孩子咳嗽一周了，夜里更厉害", sent.params.get("orderid") + " " + sent.params.get("content"));
        assertTrue(update.isFinishing());
    }
}
