/*
 * Covers the booking form for a type "b" doctor: reloading after a failed doctor load, reopening
 * the time-slot picker, and following the disclaimer link. The form reads the doctor reference
 * from the "did" extra as JSON and asks the stubbed doctor endpoint. Answers are swapped on the
 * same backend between steps to model a failure and then a success. The slot picker opens by
 * itself once slots arrive, so openFormAndClosePicker cancels it and waits briefly before a test
 * touches the form.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.network.ApiUrls;

import java.time.Duration;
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
        // The same path is re-answered with a success before the reload tap, so only the second
        // request sees the doctor.
        backend.answer(HOST, "/zhuanjia/plus/doctor", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"77\",\"name\":\"王明\"}}");
        AppRun.tap(form.findViewById(R.id.reload));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(form.getWindow().getDecorView());
        // The list of texts is the assertion message, so a failure prints everything that was on
        // screen.
        assertTrue(texts.toString(), texts.contains("王明") && !texts.contains("医生信息加载失败"));
    }

    /**
     * This answer carries two slots, so the reopened picker must still list the second one.
     */
    private static final String DOCTOR_WITH_TWO_SLOTS = "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"77\",\"name\":\"王明\","
            + "\"schedule\":{\"rdtime\":[{\"id\":\"s1\",\"title\":\"周二上午0000\",\"type\":\"1\"},{\"id\":\"s2\",\"title\":\"周三下午0000\",\"type\":\"1\"}]}}}";

    /** Opens the form for a type "b" doctor with two slots and closes the picker that opens by itself. */
    private static Activity openFormAndClosePicker() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/zhuanjia/plus/doctor", DOCTOR_WITH_TWO_SLOTS);
        Activity form = AppRun.open(new Intent(AppRun.app(), BookingRegisterActivity.class).putExtra("did", "{\"docId\":\"77\",\"doctType\":\"b\"}"));
        AppRun.settle(backend);
        AppRun.dialog().cancel();
        // The short wait lets the cancelled dialog go away before the caller reads or taps the
        // form.
        AppRun.waitFor(Duration.ofMillis(50));
        return form;
    }

    @Test
    public void tappingTheTimeRowOpensTheSlotPickerAgain() throws Exception {
        Activity form = openFormAndClosePicker();
        AppRun.tap(form.findViewById(R.id.dialog_time_select_re));
        Dialog picker = AppRun.dialog();
        assertTrue(picker != null && AppRun.texts(picker.getWindow().getDecorView()).contains("周三下午0000"));
    }

    @Test
    public void theDisclaimerLinkOpensTheDisclaimer() throws Exception {
        Activity form = openFormAndClosePicker();
        View link = form.findViewById(R.id.u_xuzhi_tv);
        // The link is brought to about mid-screen before the tap. Its drawing rect is mapped into
        // the scroll view's coordinates, and the scroll target is its top minus half the view
        // height, floored at 0. For example, a link top of 900 in a 600-high view scrolls to 600.
        ScrollView scroll = (ScrollView) form.findViewById(R.id.booking_register_scrollview);
        Rect place = new Rect();
        link.getDrawingRect(place);
        scroll.offsetDescendantRectToMyCoords(link, place);
        scroll.scrollTo(0, Math.max(0, place.top - scroll.getHeight() / 2));
        AppRun.waitFor(Duration.ofMillis(50));
        AppRun.tap(link);
        Intent page = shadowOf(form).getNextStartedActivity();
        // A null intent fails this equality cleanly instead of throwing; the next line relies on
        // it having passed.
        assertEquals(WebActivity.class.getName(), page == null ? null : page.getComponent().getClassName());
        assertEquals(ApiUrls.disclaimerUrl, page.getStringExtra(WebActivity.INTENT_KEY_ACTIVITY_URL));
    }
}
