/*
 * Covers the doctor-choice screen and the two payment paths that follow it. The screen is started
 * with a patient, a parent subject id and a second subject id, and requests recommended doctors by
 * the parent id. Choosing a doctor adds the patient, creates an order at that doctor's price and
 * opens the pay page. The free choice instead leads through the reward-amount screen, submits the
 * question and confirms a reward order before the pay page. The question text comes from the
 * RewardModel singleton, set before each start. A third test checks that the reward page records
 * its start in the statistics SDK's preferences.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.askxywy.domain.pay.PayActivityV2;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.sdk.stats.MobileAgent;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpecialyDocChoiceDocActivityTest {

    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * Builds one recommended-doctor entry. Only id, name, price and rank vary, the other fields
     * are shared filler, and rank is written as a JSON number, not a string.
     */
    static String doctor(String did, String name, String price, int rank) {
        return "{\"did\":\"" + did + "\",\"name\":\"" + name + "\",\"hsptName\":\"城东医院\",\"photo\":\"\",\"ask_amount\":\"" + price
                + "\",\"good_at\":\"发热\",\"hsptRage\":\"三级甲等\",\"depaPname\":\"儿科\",\"jobTitleName\":\"主任医师\",\"buy_nums\":\"12\",\"doctor_rank\":" + rank + "}";
    }

    @Test
    public void theChosenDoctorGetsAnOrderForTheQuestionAndItsPricePaidOnThePayPage() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/doctor/recommend", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":["
                        + doctor("7001", "周明", "9", 1) + "," + doctor("7002", "吴芳", "19", 2) + "," + doctor("7003", "郑强", "29", 3) + "]}}")
                .answer(HOST, "/zhuanjia/patient/add", "{\"code\":10000,\"msg\":\"ok\"}")
                .answer(HOST, "/club/beforeAsk/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"order_id\":\"OD-88\",\"status\":\"1\"}}");
        SpecialDocVisitActivityTest.logIn();
        RewardModel.getInstance().setQuestionDescribe("孩子发烧三天了，晚上咳嗽得厉害");
        AskQuestionPatientBean patient = new AskQuestionPatientBean();
        patient.setName("李华");
        patient.setPhone("13800138000");
        patient.setSex("2");
        patient.setBirthday("1425139200");
        // 201 is the parent subject id, later sent as depa_pid; 2011 is passed along and not
        // checked.
        SpecialyDocChoiceDocActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), patient, "201", "2011");
        Activity choose = AppRun.follow();
        AppRun.settle(backend);
        assertEquals("201", backend.last("/imask/doctor/recommend").params.get("depa_pid"));
        ListView doctors = (ListView) choose.findViewById(R.id.listDoctor);
        // One row per doctor in the recommend list.
        assertEquals(3, doctors.getAdapter().getCount());

        // the second doctor is chosen for the person; they take the third
        AppRun.touch(doctors.getChildAt(2 - doctors.getFirstVisiblePosition()));
        // The submit first adds the patient, whose name is checked, then requests an order for the
        // touched doctor.
        AppRun.tap(choose.findViewById(R.id.tvSubmit));
        AppRun.settle(backend);
        assertEquals("李华", backend.last("/zhuanjia/patient/add").params.get("name"));
        StubBackend.Recorded order = backend.last("/club/beforeAsk/index");
        assertEquals("7003", order.params.get("did"));
        // money is the chosen doctor's ask_amount, 29, and content is the text put into
        // RewardModel.
        assertEquals("29", order.params.get("money"));
        assertEquals("孩子发烧三天了，晚上咳嗽得厉害", order.params.get("content"));
        Activity pay = AppRun.follow();
        assertEquals(PayActivityV2.class, pay.getClass());
        // The choice screen finishes once the pay page opens. The pay page shows the order id from
        // beforeAsk, the amount and the doctor's name.
        assertTrue(choose.isFinishing());
        assertEquals("OD-88", pay.getIntent().getStringExtra("order_bn"));
        assertEquals("29", ((TextView) pay.findViewById(R.id.order_money)).getText().toString());
        assertEquals("郑强", ((TextView) pay.findViewById(R.id.doc_name)).getText().toString());
    }

    @Test
    public void theFreeChoiceTurnsTheQuestionIntoARewardWhoseAmountGoesToThePayPage() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/doctor/recommend", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[" + doctor("7001", "周明", "9", 1) + "]}}")
                .answer(HOST, "/imask/getFreenum/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":\"0\"}")
                .answer(HOST, "/club/reward/money", "{\"code\":10000,\"msg\":\"ok\",\"data\":[\"3\",\"5\",\"10\"]}")
                .answer(HOST, "/imask/submitAsk/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"timestamp\":\"1765000000\"}}")
                .answer(HOST, "/pay/order/confirm", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"order_id\":\"RW-5\"}}");
        SpecialDocVisitActivityTest.logIn();
        RewardModel.getInstance().setQuestionDescribe("孩子发烧三天了，晚上咳嗽得厉害");
        AskQuestionPatientBean patient = new AskQuestionPatientBean();
        patient.setName("李华");
        patient.setSex("2");
        patient.setBirthday("1425139200");
        SpecialyDocChoiceDocActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), patient, "201", "2011");
        Activity choose = AppRun.follow();
        AppRun.settle(backend);
        // Picks the free option, which names no doctor.
        AppRun.tap(choose.findViewById(R.id.ll_free));
        AppRun.tap(choose.findViewById(R.id.tvSubmit));
        // The reward screen may start later than the tap, so follow is polled up to 100 times at
        // 20 ms each until it returns an activity.
        Activity reward = null;
        for (int i = 0; i < 100 && reward == null; i++) {
            Thread.sleep(20);
            AppRun.waitFor(java.time.Duration.ofMillis(20));
            reward = AppRun.follow();
        }
        assertEquals(RewardSelectMoneyActivity.class, reward.getClass());
        AppRun.settle(backend);
        // One child per amount in the reward/money list: three here.
        assertEquals(3, ((android.view.ViewGroup) reward.findViewById(R.id.reward_autoview)).getChildCount());
        // The commit goes ahead with 3, the first listed amount, which is also what the pay page
        // shows.
        AppRun.tap(reward.findViewById(R.id.btn_commit));
        AppRun.settle(backend);
        StubBackend.Recorded ask = backend.last("/imask/submitAsk/index");
        // The patient's name is sent under some key, so only the values are searched.
        assertTrue(ask.params.toString(), ask.params.containsValue("李华"));
        // The timestamp returned by submitAsk is passed on to the order confirmation.
        assertEquals("1765000000", backend.last("/pay/order/confirm").params.get("timestamp"));
        Activity pay = AppRun.follow();
        assertEquals(PayActivityV2.class, pay.getClass());
        assertEquals("RW-5", pay.getIntent().getStringExtra("order_bn"));
        assertEquals("3", ((TextView) pay.findViewById(R.id.order_money)).getText().toString());
        // With no doctor chosen, the pay page shows a label saying a doctor will be assigned by
        // the system.
        assertEquals("系统随机指派医生", ((TextView) pay.findViewById(R.id.doc_name)).getText().toString());
    }

    @Test
    public void theRewardPageIsStartedInTheStatisticsWhenItShows() throws Exception {
        // Initialises the statistics SDK with the app context before the page starts.
        MobileAgent.initSdk("", AppRun.app());
        Intent intent = new Intent(AppRun.app(), RewardSelectMoneyActivity.class).putExtra("data", new Bundle());
        Robolectric.buildActivity(RewardSelectMoneyActivity.class, intent).setup();
        // Waits up to 20 seconds on a task submitted to the SDK's pool before the stored start
        // page is read.
        MobileAgent.mCachedThreadPool.submit(new Thread()).get(20, TimeUnit.SECONDS);
        // The preferences file name is a fixed prefix plus the package name; its startPage_fr
        // entry must hold the reward page's name.
        assertEquals("p_askquestion_reward", AppRun.app().getSharedPreferences("xywy_sdk_sp" + AppRun.app().getPackageName(), 0).getString("startPage_fr", ""));
    }
}
