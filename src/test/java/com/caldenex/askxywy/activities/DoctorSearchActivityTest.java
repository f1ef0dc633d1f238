/*
 * Searches doctors from a screen started with a query string. Firing the search field's editor
 * action sends the query to the stubbed endpoint, which returns one doctor. The result list must
 * then show that doctor's name and hospital.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoctorSearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void aFoundDoctorWhoseHospitalHasNoLevelIsListed() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/zhuanjia/doctor/query",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"items\":[{\"id\":\"9001\",\"name\":\"王明\",\"titl\":\"主任医师\","
                        + "\"dep\":\"心内科\",\"ftitl\":\"三甲\",\"pro\":\"高血压\",\"hosname\":\"市第一医院\",\"cout\":\"120\"}]}}");
        DoctorSearchActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "王明");
        Activity search = AppRun.follow();
        ((TextView) search.findViewById(R.id.search_tv)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(search.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("市第一医院"));
    }
}
