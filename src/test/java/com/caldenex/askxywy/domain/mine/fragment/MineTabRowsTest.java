/*
 * Signs in a user with a phone number, opens the main screen's mine tab, and checks the masked
 * phone and some row labels. It then taps each row in turn and checks which activity that row
 * starts. Every row goes through open, which brings the row on screen before tapping it and then
 * reads the next started intent from the main activity. The @After step signs out so later tests
 * start signed out.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.DrugAdministrationActivity;
import com.caldenex.askxywy.activities.PatientDetailInfoActivity;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.mine.activity.MyBookingReferralActivity;
import com.caldenex.askxywy.domain.mine.activity.MyFocusDocActivity;
import com.caldenex.askxywy.domain.news.news.NewsCollectActivity;
import com.caldenex.askxywy.domain.news.news.NewsSubscribeActivity;
import com.caldenex.askxywy.domain.setting.activity.SettingActivity;
import com.caldenex.oauth.activities.BasicUserInfoActivity;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import step.StepCountActivity;
import stub.backend.StubBackend;

/** The mine tab (MineFragmentV1): the person's head and counts, and the rows that open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabRowsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @After
    public void logOut() {
        UserSession.getInstance().setLogin(null, false);
    }

    /** Scrolls the tab to the row, as a person does, taps it and names the screen it starts. */
    private static String open(Activity main, int id) {
        View row = main.findViewById(id);
        // requestRectangleOnScreen with immediate true asks the scrolling parent to bring the
        // whole row into view, so rows below the first screenful can be tapped; the 50 ms wait
        // lets the scroll settle.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        AppRun.waitFor(java.time.Duration.ofMillis(50));
        AppRun.tap(row);
        // getNextStartedActivity takes the intent off the queue, so each call returns the one this
        // tap started; if the tap started nothing, it returns null and this line throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachRowOfTheMineTabOpensItsScreen() throws Exception {
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        login.setToken("t-1001");
        // The phone 13800138000 shows masked as 138****8000: its first three and last four digits
        // with four stars between them.
        login.setUserphone("13800138000");
        UserSession.getInstance().setLogin(login, false);
        StubBackend backend = AppRun.exampleBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(backend);
        AppRun.tap(main.findViewById(R.id.tab_mine));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("138****8000") && texts.contains("我的关注") && texts.contains("用户档案"));

        // The rows are checked one after another on the same main screen; the started activities
        // are only read as intents and never run, so the mine tab stays in front for the next row.
        assertEquals(BasicUserInfoActivity.class.getName(), open(main, R.id.mine_head));
        assertEquals(MyFocusDocActivity.class.getName(), open(main, R.id.focus_doc_layout));
        assertEquals(StepCountActivity.class.getName(), open(main, R.id.step_count_layout));
        assertEquals(MyQuestionListActivity.class.getName(), open(main, R.id.mine_ask));
        assertEquals(MyBookingReferralActivity.class.getName(), open(main, R.id.mine_yyjh));
        assertEquals(PatientDetailInfoActivity.class.getName(), open(main, R.id.mine_patient));
        assertEquals(NewsCollectActivity.class.getName(), open(main, R.id.mine_collect));
        assertEquals(NewsSubscribeActivity.class.getName(), open(main, R.id.mine_subscribe));
        assertEquals(DrugAdministrationActivity.class.getName(), open(main, R.id.drug_reminder_layout));
        assertEquals(SettingActivity.class.getName(), open(main, R.id.setting_layout));
    }
}
