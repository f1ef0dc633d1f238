/*
 * Tests the doctor booking form, which is opened with a JSON string extra named did that names the
 * doctor and, for a booking, the schedule slot and the doctor and appointment types. The form
 * loads the doctor from /zhuanjia/plus/doctor. The tests fill in and submit the form, reload after
 * a failed load, and follow the disclaimer link. Fields are reached through scrollAndTap, which
 * scrolls the form's ScrollView so the view sits near the middle before tapping it, and type
 * builds on it.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ScrollView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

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
public class OrderDocActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    /**
     * Gets the shared example backend going before any test in the class runs.
     */
    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    /** Scrolls the form to the view, as a person does, and taps it. */
    private static void scrollAndTap(ScrollView form, android.view.View view) {
        // getDrawingRect gives the view's area in its own coordinates, and
        // offsetDescendantRectToMyCoords moves it into the ScrollView's. Scrolling to the top
        // minus half the form's height centres it: a top of 1500 with a form height of 1200
        // scrolls to 900. Views near the top would give a negative value, which is clamped to 0.
        android.graphics.Rect place = new android.graphics.Rect();
        view.getDrawingRect(place);
        form.offsetDescendantRectToMyCoords(view, place);
        form.scrollTo(0, Math.max(0, place.top - form.getHeight() / 2));
        // Lets the scroll take effect before the tap lands.
        AppRun.waitFor(java.time.Duration.ofMillis(50));
        AppRun.tap(view);
    }

    /**
     * Taps the field first, as a person would to focus it, then sets its text.
     */
    private static void type(ScrollView form, int id, String text) {
        EditText field = (EditText) form.findViewById(id);
        scrollAndTap(form, field);
        field.setText(text);
    }

    @Test
    public void aLoggedInPersonFillsTheBookingFormAgreesAndSubmitsIt() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        LoginModel person = new LoginModel();
        person.setUserid("900");
        person.setToken("tk-900");
        UserSession.getInstance().setLogin(person, true);
        backend.answer(HOST, "/zhuanjia/plus/doctor", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"77\",\"name\":\"王明\",\"hospital\":\"东城第一医院\","
                + "\"depart\":\"心内科\",\"schedule\":{\"rdtime\":[{\"id\":\"s2\",\"title\":\"周三下午\",\"state\":\"1\",\"type\":\"1\",\"date\":\"1767225600\"}]}}}");
        // The slot id s2 matches the rdtime entry in the doctor answer above, and the timestamp
        // matches that entry's date.
        String did = "{\"docId\":\"77\",\"dataId\":\"s2\",\"data\":\"2026-01-01 周三下午0000\",\"doctType\":\"a\",\"appointmentType\":\"1\",\"timestamp\":\"1767225600\"}";
        Activity form = AppRun.open(new Intent(AppRun.app(), OrderDocActivity.class).putExtra("did", did));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(form.getWindow().getDecorView());
        // The loaded form shows the doctor's name and the booking labels.
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("就诊时间") && texts.contains("普通门诊"));

        ScrollView scroll = (ScrollView) form.findViewById(R.id.order_doc_layout_scroll_container);
        type(scroll, R.id.et_phone, "13800000000");
        type(scroll, R.id.et_name, "李华");
        type(scroll, R.id.et_identity, "110101199001011234");
        type(scroll, R.id.etDesText, "胸闷两周");
        type(scroll, R.id.etLastResult, "心律不齐");
        // The agreement checkbox and layout_vip are tapped before submitting.
        scrollAndTap(scroll, form.findViewById(R.id.order_doc_checkbox_1));
        scrollAndTap(scroll, form.findViewById(R.id.layout_vip));
        backend.answer(HOST, "/zhuanjia/plus/commit", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"plus_id\":\"P-88\"}}");
        AppRun.tap(form.findViewById(R.id.order_doc_submit));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/zhuanjia/plus/commit");
        // The commit request carries the name, the description as ill and the identity number as
        // pnum, exactly as typed.
        assertEquals("李华", sent.params.get("name"));
        assertEquals("胸闷两周", sent.params.get("ill"));
        assertEquals("110101199001011234", sent.params.get("pnum"));
        // Logs out again so later tests start without this user.
        UserSession.getInstance().setLogin(null, false);
    }
    @Test
    public void aDoctorThatLoadsOnReloadTakesTheFailureMessageAway() throws Exception {
        // The first doctor load fails with a non-success code.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/zhuanjia/plus/doctor", "{\"code\":30000,\"msg\":\"busy\"}");
        String did = "{\"docId\":\"77\",\"doctType\":\"b\"}";
        Activity form = AppRun.open(new Intent(AppRun.app(), OrderDocActivity.class).putExtra("did", did));
        AppRun.settle(backend);
        // The reload gets a success answer, and the failure message must then be gone.
        backend.answer(HOST, "/zhuanjia/plus/doctor", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"77\",\"name\":\"王明\"}}");
        AppRun.tap(form.findViewById(R.id.btnConfirm));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王明") && !texts.contains("医生信息加载失败"));
    }

    @Test
    public void theDisclaimerLinkOpensTheDisclaimer() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
            .answer(HOST, "/zhuanjia/plus/doctor", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"77\",\"name\":\"王明\"}}");
        String did = "{\"docId\":\"77\",\"doctType\":\"b\"}";
        Activity form = AppRun.open(new Intent(AppRun.app(), OrderDocActivity.class).putExtra("did", did));
        AppRun.settle(backend);
        // Cancels the dialog that is up after the load, so the tap reaches the form.
        AppRun.dialog().cancel();
        scrollAndTap((ScrollView) form.findViewById(R.id.order_doc_layout_scroll_container), form.findViewById(R.id.order_doc_agreement_3));
        Intent page = shadowOf(form).getNextStartedActivity();
        // Comparing against null when nothing was started makes the check fail with a message
        // rather than a NullPointerException.
        assertEquals(WebActivity.class.getName(), page == null ? null : page.getComponent().getClassName());
        assertEquals(ApiUrls.disclaimerUrl, page.getStringExtra(WebActivity.INTENT_KEY_ACTIVITY_URL));
    }
}
