package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookingRegisterActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    @Test
    public void aDoctorThatLoadsOnReloadTakesTheFailureMessageAway() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/zhuanjia/plus/doctor", "{\"code\":30000,\"msg\":\"busy\"}");
        String did = "{\"docId\":\"77\",\"doctType\":\"b\"}";
        Activity form = AppRun.open(new Intent(AppRun.app(), BookingRegisterActivity.class).putExtra("did", did));
        AppRun.settle(backend);
        backend.answer(HOST, "/zhuanjia/plus/doctor", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"77\",\"name\":\"王明\"}}");
        AppRun.tap(form.findViewById(R.id.reload));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王明") && !texts.contains("医生信息加载失败"));
    }
}
