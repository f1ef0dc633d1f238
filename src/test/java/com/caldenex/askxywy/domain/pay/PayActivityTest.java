/*
 * Tests the pay screens: PayActivity through startPay, PayActivityV2 through AskPayLauncher,
 * PayActivityV1 for web pages, the success and result pages, and the reward order page. Each test
 * launches from a bare Activity made by caller and takes the screen it started with AppRun.follow.
 * In this environment WeChat is not installed, so paths that check for it end in a toast, and an
 * Alipay payment comes back cancelled. Tests that wait for that result poll with short sleeps.
 */
package com.caldenex.askxywy.domain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;

import java.time.Duration;

import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.reward.activity.QuestionDetailForPayActivity;
import com.caldenex.askxywy.domain.reward.model.RewardModel;

import java.util.List;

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
public class PayActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * A plain Activity to launch from, so each pay screen is started the way another screen would
     * start it.
     */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A thanks payment through Alipay, whose stand-in answers cancelled: nothing is paid. */
    @Test
    public void aCancelledAlipayPaymentOfThanksEndsInTheFinishDialogThatClosesThePayPage() throws Exception {
        // Order TH-12 for amount 5 (shown as ¥5) with the thanks pay type, whose last argument
        // becomes the order comment shown.
        PayActivity.startPay(caller(), "TH-12", "5", "pay_thanks", PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_THANKS.ordinal(), 2, "王医生大夫-送心意");
        Activity pay = AppRun.follow();
        // without WeChat its row is hidden and Alipay is the choice
        assertEquals(View.GONE, pay.findViewById(R.id.rl_wechat).getVisibility());
        assertEquals("¥5", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("王医生大夫-送心意", ((TextView) pay.findViewById(R.id.tv_order_comment)).getText().toString());
        AppRun.tap(pay.findViewById(R.id.btn_commit));
        // Polls up to 50 times, each pass a 20 ms real sleep plus 20 ms of simulated time, so both
        // the payment thread and the main looper can move on: about one second in all.
        for (int i = 0; i < 50 && AppRun.dialog() == null; i++) {
            Thread.sleep(20);
            AppRun.waitFor(Duration.ofMillis(20));
        }
        Dialog finish = AppRun.dialog();
        // The finish dialog keeps the pay page open until its left button is tapped; then the page
        // finishes and no dialog is left.
        assertFalse(pay.isFinishing());
        AppRun.tap(finish.findViewById(R.id.tv_dialog_single_question_left));
        assertTrue(pay.isFinishing());
        assertNull(AppRun.dialog());
    }

    /** The doctor's pay page checks for WeChat before any channel, so Alipay stops there too. */
    @Test
    public void thePaidQuestionPayPageWantsTheStatementAndWeChatBeforeAnyPayment() throws Exception {
        AskPayLauncher.launchPayWithDetail(caller(), "OD-88", "29", 1, "郑强", "", "");
        Activity pay = AppRun.follow();
        assertEquals(PayActivityV2.class, pay.getClass());
        // The first tap leaves the statement unaccepted, so paying asks for it to be read. The
        // second accepts it, and paying then stops at the WeChat check.
        AppRun.tap(pay.findViewById(R.id.statement_select));
        AppRun.tap(pay.findViewById(R.id.pay_alipay));
        assertEquals("请阅读《《免责声明》》", ShadowToast.getTextOfLatestToast());
        AppRun.tap(pay.findViewById(R.id.statement_select));
        AppRun.tap(pay.findViewById(R.id.pay_alipay));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // Back brings up a confirm dialog, and its right button closes the page.
        AppRun.tap(pay.findViewById(R.id.back_button));
        AppRun.tap(AppRun.dialog().findViewById(R.id.prompt_right_btn));
        assertTrue(pay.isFinishing());
    }

    /** The web page's pay page: a pay type is chosen by its row, and paying checks for WeChat first. */
    @Test
    public void theWebPayPageChoosesAPayTypeByItsRowAndItsPayButtonAsksForWeChat() throws Exception {
        PayActivityV1.start(caller(), "29", "OD-91", "xywy_app_radio", "郑强", "", "图文问诊", "图文问诊服务");
        Activity pay = AppRun.follow();
        assertEquals(PayActivityV1.class, pay.getClass());
        assertTrue(AppRun.texts(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("郑强", "图文问诊", "图文问诊服务", "29")));
        AppRun.tap(pay.findViewById(R.id.alipay_select));
        // Drawables are compared by the resource they came from: the Alipay row is selected and
        // the WeChat row is not.
        assertEquals(R.drawable.pay_icon_selected, shadowOf(((android.widget.ImageView) pay.findViewById(R.id.iv_alipay)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.pay_icon_unselected, shadowOf(((android.widget.ImageView) pay.findViewById(R.id.iv_weixin)).getDrawable()).getCreatedFromResId());
        // Even with Alipay chosen, the pay button stops at the WeChat check.
        AppRun.tap(pay.findViewById(R.id.pay_button));
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        AppRun.tap(pay.findViewById(R.id.back_button));
        assertTrue(pay.isFinishing());
    }

    /** After paying: the success page leads to the person's questions, the result page home. */
    @Test
    public void thePaidPagesLeadOnToTheQuestionsAndToTheHomeScreen() throws Exception {
        PaySuccessActivity.start(caller());
        Activity success = AppRun.follow();
        assertTrue(AppRun.texts(success.getWindow().getDecorView()).contains("支付成功"));
        AppRun.tap(success.findViewById(R.id.see_my_questions));
        // The next started activity is read from the application, and the success page finishes as
        // it opens the question list.
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MyQuestionListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(success.isFinishing());

        PayResultActivity.start(caller());
        Activity result = AppRun.follow();
        AppRun.tap(result.findViewById(R.id.pay_home));
        next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    /** A rewarded question's order page: the order shows, its text opens in full, Alipay pays. */
    @Test
    public void theRewardOrderPageShowsTheOrderAndPaysWithTheChosenType() throws Exception {
        // The doctor fields are all empty, so only the question and order parts are filled.
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/imask/payQuesDetail/index",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"question\":{\"give\":\"5\",\"id\":\"7101\",\"title\":\"腰疼一周\",\"detail\":\"久坐后腰疼，弯腰时更明显\",\"tag\":[\"腰疼\"],\"intime\":\"1765000000\",\"orderid\":\"RW-7101\",\"q_type\":\"1\"},"
                        + "\"docinfo\":{\"realname\":\"\",\"photo\":\"\",\"job\":\"\",\"hospital\":\"\",\"hosp_level\":\"\",\"subject\":\"\"}}}");
        QuestionDetailForPayActivity.start(caller(), "7101");
        Activity order = AppRun.follow();
        AppRun.settle(backend);
        assertEquals("7101", backend.last("/imask/payQuesDetail/index").params.get("qid"));
        List<String> texts = AppRun.texts(order.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("5元", "RW-7101", "腰疼一周", "￥5元")));
        // Tapping the expand text shows the full detail and hides the expand text itself.
        AppRun.tap(order.findViewById(R.id.m_sxpend_tv));
        assertEquals(View.GONE, order.findViewById(R.id.m_sxpend_tv).getVisibility());
        AppRun.tap(order.findViewById(R.id.m_aliPay_type_logo));
        // After the tap the Alipay logo shows chat_icon_close.
        assertEquals(R.drawable.chat_icon_close, shadowOf(((android.widget.ImageView) order.findViewById(R.id.m_aliPay_type_logo)).getDrawable()).getCreatedFromResId());
        // A question id is set first so the loop can see it dropped. If it is never cleared, the
        // loop stops after about one second and the check below fails.
        RewardModel.getInstance().setQuestionId("earlier");
        AppRun.tap(order.findViewById(R.id.m_pay_tv));
        // the reward is kept for the payment, which the Alipay stand-in answers cancelled: then it is dropped
        for (int i = 0; i < 50 && RewardModel.getInstance().getQuestionId() != null; i++) {
            Thread.sleep(20);
            AppRun.waitFor(Duration.ofMillis(20));
        }
        assertEquals(null, RewardModel.getInstance().getQuestionId());
        assertFalse(order.isFinishing());
    }
}
