/*
 * Drives the thank-the-doctor screen under Robolectric against a StubBackend. Each test scripts
 * the answer for "/imask/reward/index", logs in and opens the screen through
 * ThanksSubmitActivity.start. It then reads back both the recorded request and the screen that
 * follows. One test covers the preset amounts and the remark length check, and the other covers
 * the separate page for typing any amount. A refused input is detected with assertSame: the last
 * recorded request must be the same object before and after, so no new call reached that path.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.pay.PayActivity;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThanksSubmitActivityTest {

    /**
     * Reuses the host string from SpecialDocVisitActivityTest, so both test classes script answers
     * on the same host.
     */
    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test; each test calls exampleBackend() again to get the StubBackend
        // it scripts.
        AppRun.exampleBackend();
    }

    @Test
    public void thankingTheDoctorOrdersTheChosenAmountAndOpensItsPayment() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/reward/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"order_id\":\"TH-31\"}}");
        SpecialDocVisitActivityTest.logIn();
        // The fourth argument, "5501", later arrives as the qid parameter, and the first argument
        // reappears in the pay screen's order line.
        ThanksSubmitActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "周明", "", "5501", "7001");
        Activity thanks = AppRun.follow();
        AppRun.settle(backend);
        StubBackend.Recorded before = backend.last("/imask/reward/index");
        // A remark of 101 copies of one character must be refused with the "字数超出限制" toast and must
        // send nothing.
        char[] longRemark = new char[101];
        Arrays.fill(longRemark, '谢');
        ((EditText) thanks.findViewById(R.id.message_input)).setText(new String(longRemark));
        AppRun.tap(thanks.findViewById(R.id.pay_submit_layout));
        assertEquals("字数超出限制", ShadowToast.getTextOfLatestToast());
        // The same Recorded object as before the tap proves the refused remark made no call.
        assertSame(before, backend.last("/imask/reward/index"));

        // an empty remark sends the chosen amount's own words
        ((EditText) thanks.findViewById(R.id.message_input)).setText("");
        // Picking the 5 option must show its own check mark and hide the 10 option's, so only one
        // amount is marked at a time.
        AppRun.tap(thanks.findViewById(R.id.option_5_layout));
        assertEquals(View.VISIBLE, thanks.findViewById(R.id.checked_option_5_img).getVisibility());
        assertEquals(View.GONE, thanks.findViewById(R.id.checked_option_10_img).getVisibility());
        AppRun.tap(thanks.findViewById(R.id.pay_submit_layout));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/reward/index");
        // Worked example: option 5 with an empty remark sends content "妙手回春", money 5 and the qid
        // given to start, joined here as "妙手回春|5|5501".
        assertEquals("妙手回春|5|5501", sent.params.get("content") + "|" + sent.params.get("money") + "|" + sent.params.get("qid"));
        Activity pay = AppRun.follow();
        assertEquals(PayActivity.class, pay.getClass());
        // The order_id from the scripted answer becomes the pay screen's order_bn extra, and the
        // amount shows there as "¥5".
        assertEquals("TH-31", pay.getIntent().getStringExtra("order_bn"));
        assertEquals("¥5", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("周明大夫-送心意", ((TextView) pay.findViewById(R.id.tv_order_comment)).getText().toString());
    }

    @Test
    public void anotherAmountIsWrittenOnItsOwnPageAndSentFromTheKeyboard() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/reward/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"order_id\":\"TH-32\"}}");
        SpecialDocVisitActivityTest.logIn();
        ThanksSubmitActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "周明", "", "5502", "7001");
        Activity thanks = AppRun.follow();
        AppRun.settle(backend);
        // pay_layout opens ThanksMoneyInput, a page of its own for typing any amount.
        AppRun.tap(thanks.findViewById(R.id.pay_layout));
        Activity other = AppRun.follow();
        assertEquals(ThanksMoneyInput.class, other.getClass());
        StubBackend.Recorded before = backend.last("/imask/reward/index");
        EditText money = (EditText) other.findViewById(R.id.thanks_money_input);
        AppRun.tap(money);
        money.setText("300");
        // 300 is refused: the DONE action shows the error view and no request goes out.
        money.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, other.findViewById(R.id.thanks_money_error).getVisibility());
        assertSame(before, backend.last("/imask/reward/index"));
        money.setText("8");
        money.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/reward/index");
        // 8 is accepted and sent straight from the keyboard's DONE action with qid "5502", after
        // which PayActivity follows.
        assertEquals("8|5502", sent.params.get("money") + "|" + sent.params.get("qid"));
        assertEquals(PayActivity.class, AppRun.follow().getClass());
    }
}
