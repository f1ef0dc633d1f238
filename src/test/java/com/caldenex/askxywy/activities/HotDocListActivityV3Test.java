/*
 * Robolectric tests for the find-doctors screen. It first loads a hospital list, then searches
 * doctors. The first test checks how a doctor row renders its prices, that the hospital filter
 * sends the picked id, and that a row opens the doctor's page with its user id. The second test
 * checks that a refused hospital list is reported in a toast and stops the screen before any
 * doctor search. searches counts the recorded search requests so that checks can be made relative
 * to a count taken earlier.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HotDocListActivityV3Test {

    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void findingDoctorsOfAHospitalListsThemWithTheirPricesAndOpensTheDoctorsPage() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        backend.answer(HOST, "/zhuanjia/hospital/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":\"51\",\"name\":\"东城第一医院\"}]}}");
        // Prices are expected without trailing zeros: "ask_amount" "30.00" reads "30元", and the
        // phone fee 25.5 reads "25.5元".
        backend.answer(HOST, "/zhuanjia/doctor/search", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"doctor\":{\"items\":["
                + "{\"user_id\":\"9001\",\"name\":\"王明\",\"hospital\":\"东城第一医院\",\"rank\":\"三甲\",\"goodat\":\"高血压\",\"stat_evaluation\":\"4.5\",\"stat_helps\":\"12\","
                + "\"doc_im_price_json\":{\"ask_amount\":\"30.00\"},\"doc_tel_fee_json\":[{\"price\":50},{\"price\":25.5}]}]}}}");
        Activity screen = AppRun.open(new Intent(AppRun.app(), HotDocListActivityV3.class));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("找医生") && texts.contains("王明") && texts.contains("擅长：高血压"));
        assertTrue(texts.toString(), texts.contains("综合评分:4.5") && texts.contains("30元") && texts.contains("25.5元"));

        // the hospital tab (after its divider) lists 全部医院 and the answered hospital
        AppRun.tap(((ViewGroup) screen.findViewById(R.id.tab_container)).getChildAt(3));
        // The wait lets the hospital dropdown be laid out before its row is tapped.
        AppRun.waitFor(Duration.ofMillis(100));
        // Row 0 is 全部医院, so row 1 is the answered hospital, and its id "51" goes out as
        // hospital_id.
        AppRun.tap(((ViewGroup) screen.findViewById(R.id.lv_right_first)).getChildAt(1));
        AppRun.settle(backend);
        assertEquals("51", backend.last("/zhuanjia/doctor/search").params.get("hospital_id"));
        assertTrue(AppRun.texts(screen.getWindow().getDecorView()).contains("东城第一医院"));

        AppRun.tap(((ViewGroup) screen.findViewById(R.id.lv_main)).getChildAt(0).findViewById(R.id.ll_clickview1));
        // The started intent is read from the application's shadow rather than the screen's.
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(DocPageActivity.class.getName(), next.getComponent().getClassName());
        // The row's "user_id" is passed on as the string extra doc_uid.
        assertEquals("9001", next.getStringExtra("doc_uid"));
    }

    @Test
    public void aRefusedHospitalListSaysWhyAndLooksForNoDoctors() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        backend.answer(HOST, "/zhuanjia/hospital/list", "{\"code\":30001,\"msg\":\"服务繁忙，请稍后再试\"}");
        // The count is taken before opening so that only searches from this screen are measured.
        int searches = searches(backend);
        Activity screen = AppRun.open(new Intent(AppRun.app(), HotDocListActivityV3.class));
        AppRun.settle(backend);
        assertEquals("服务繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        // No search is sent after the hospital list fails.
        assertEquals(searches, searches(backend));
        assertNull(AppRun.dialog());
        // The hospital tab's list was never filled, so 全部医院 does not appear.
        assertFalse(AppRun.texts(screen.getWindow().getDecorView()).contains("全部医院"));
    }

    /**
     * Counts every recorded request to the search path, whichever test sent it.
     */
    private static int searches(StubBackend backend) {
        int count = 0;
        for (StubBackend.Recorded request : backend.requests()) {
            if (request.path.equals("/zhuanjia/doctor/search")) {
                count++;
            }
        }
        return count;
    }
}
