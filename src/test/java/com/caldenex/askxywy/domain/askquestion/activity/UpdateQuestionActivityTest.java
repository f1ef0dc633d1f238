package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateQuestionActivityTest {

    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @Test
    public void aQuestionForAPaidOrderIsSubmittedForThePatientAndTheScreenCloses() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/zhuanjia/patient/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"32\",\"name\":\"李四\","
                        + "\"phone\":\"13900139000\",\"birth\":\"1985-06-01\",\"sex\":\"2\"}]}")
                .answer(HOST, "/zhuanjia/patient/add", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"patient_id\":\"32\"}}")
                .answer(HOST, "/imask/submitQues/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"qid\":\"6604\",\"isupload\":0}}");
        SpecialDocVisitActivityTest.logIn();
        UpdateQuestionActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "5503");
        Activity update = AppRun.follow();
        AppRun.settle(backend);
        ((EditText) update.findViewById(R.id.mEtQuestionDescribe)).setText("最近总是失眠，白天没有精神");
        AppRun.tap(update.findViewById(R.id.update_bt));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/submitQues/index");
        assertEquals("5503 最近总是失眠，白天没有精神", sent.params.get("orderid") + " " + sent.params.get("content"));
        assertTrue(update.isFinishing());
    }
}
