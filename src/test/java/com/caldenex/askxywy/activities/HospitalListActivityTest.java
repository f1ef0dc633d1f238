package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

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
public class HospitalListActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void findingHospitalsListsThemAndALevelWithNoneSaysSo() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        backend.answer(HOST, "/zhuanjia/hospital/area", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":\"7\",\"name\":\"东城第一医院\",\"level\":\"三级甲等\",\"kind\":\"综合医院\",\"info\":\"急诊 24 小时\",\"province\":\"北京\",\"city\":\"东城区\"}]}}");
        Activity screen = AppRun.open(new Intent(AppRun.app(), HospitalListActivity.class));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("找医院") && texts.contains("东城第一医院") && texts.contains("北京东城区"));
        assertFalse(texts.toString(), texts.contains("暂无相关医院"));
        assertEquals("0", backend.last("/zhuanjia/hospital/area").params.get("level"));

        // the level tab (after its divider) opens the levels; the person picks the second one
        backend.answer(HOST, "/zhuanjia/hospital/area", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        AppRun.click(((ViewGroup) screen.findViewById(R.id.tab_container)).getChildAt(3));
        AppRun.waitFor(java.time.Duration.ofMillis(100));
        AppRun.click(((ViewGroup) screen.findViewById(R.id.first_right_lv)).getChildAt(1));
        AppRun.settle(backend);
        assertEquals("1", backend.last("/zhuanjia/hospital/area").params.get("level"));
        texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("三级甲等") && texts.contains("暂无相关医院"));
    }
}
