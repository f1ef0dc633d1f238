/*
 * Tests the patient editor opened in add mode with the extras the patient list passes: position -1
 * under the "postion" key and a title. Filling in phone, name and id number and tapping forward
 * posts to the stubbed add endpoint, and the screen finishes after the success answer. A second
 * test checks that the back button finishes the screen.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditUserActivityTest {

    private static Activity addPatient() throws Exception {
        // as the patient list opens it to add one
        return AppRun.open(new Intent(AppRun.app(), EditUserActivity.class).putExtra("postion", -1).putExtra("activity_title", "添加就诊人"));
    }

    @Test
    public void aNewPatientIsSavedWithTheSaveButtonAndTheScreenCloses() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/zhuanjia/patient/add",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"patient_id\":\"77\"}}");
        Activity edit = addPatient();
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_identity)).setText("110101199001011234");
        AppRun.tap(edit.findViewById(R.id.button_forward));
        // The backend is settled before last() is read, so the add request is there to inspect.
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/zhuanjia/patient/add");
        // Phone and name are joined so that one assertion reports both sent params.
        assertEquals("13800138000 张三", sent.params.get("phone") + " " + sent.params.get("name"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theBackButtonClosesTheScreen() throws Exception {
        Activity edit = addPatient();
        AppRun.tap(edit.findViewById(R.id.button_backward));
        assertTrue(edit.isFinishing());
    }
}
