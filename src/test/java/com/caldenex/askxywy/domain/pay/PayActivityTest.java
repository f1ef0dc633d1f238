package com.caldenex.askxywy.domain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A thanks payment through Alipay, whose stand-in answers cancelled: nothing is paid. */
    @Test
    public void aCancelledAlipayPaymentOfThanksEndsInTheFinishDialogThatClosesThePayPage() throws Exception {
        PayActivity.startPay(caller(), "TH-12", "5", "pay_thanks", PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_THANKS.ordinal(), 2, "王医生大夫-送心意");
        Activity pay = AppRun.follow();
        // without WeChat its row is hidden and Alipay is the choice
        assertEquals(View.GONE, pay.findViewById(R.id.rl_wechat).getVisibility());
        assertEquals("¥5", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("王医生大夫-送心意", ((TextView) pay.findViewById(R.id.tv_order_comment)).getText().toString());
        AppRun.click(pay.findViewById(R.id.btn_commit));
        for (int i = 0; i < 50 && AppRun.dialog() == null; i++) {
            Thread.sleep(20);
            AppRun.waitFor(Duration.ofMillis(20));
        }
        Dialog finish = AppRun.dialog();
        assertFalse(pay.isFinishing());
        AppRun.click(finish.findViewById(R.id.tv_dialog_single_question_left));
        assertTrue(pay.isFinishing());
        assertNull(AppRun.dialog());
    }

    /** The doctor's pay page checks for WeChat before any channel, so Alipay stops there too. */
    @Test
    public void thePaidQuestionPayPageWantsTheStatementAndWeChatBeforeAnyPayment() throws Exception {
        AskPayLauncher.launchPayWithDetail(caller(), "OD-88", "29", 1, "郑强", "", "");
        Activity pay = AppRun.follow();
        assertEquals(PayActivityV2.class, pay.getClass());
        AppRun.click(pay.findViewById(R.id.statement_select));
        AppRun.click(pay.findViewById(R.id.pay_alipay));
        assertEquals("请阅读《《免责声明》》", ShadowToast.getTextOfLatestToast());
        AppRun.click(pay.findViewById(R.id.statement_select));
        AppRun.click(pay.findViewById(R.id.pay_alipay));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        AppRun.click(pay.findViewById(R.id.back_button));
        AppRun.click(AppRun.dialog().findViewById(R.id.prompt_right_btn));
        assertTrue(pay.isFinishing());
    }
}
