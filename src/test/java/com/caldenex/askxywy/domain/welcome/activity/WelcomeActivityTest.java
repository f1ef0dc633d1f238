/*
 * Walks the app's start-up screens end to end against stub backends. It covers the privacy consent
 * dialog, the start-up ad and its click and skip counting, the consecutive-launch day counter, the
 * skippable advertisement screen, and a full run through the guide and main tabs to a login. Tests
 * share state through SpUtils and SharedPrefsHelper preferences, the AppRun dialog and follow
 * helpers, and whichever StubBackend is currently the proxy. The ad test therefore restores the
 * example backend before it ends.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.constant.PreferenceKeys;
import com.caldenex.askxywy.model.entity.AdvertisementEntity;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.util.SpUtils;
import com.caldenex.oauth.activities.LoginActivity;
import com.caldenex.oauth.widget.InputWidget;
import com.caldenex.sdk.stats.MobileAgent;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.session.UserSession;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WelcomeActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        // Starts the shared example backend once for the class, so tests that do not set one up
        // themselves still have it as the proxy.
        AppRun.exampleBackend();
    }

    @Test
    public void agreeingLeadsThroughTheGuideToTheMainScreenWhoseTabsShowTheAnswers() throws Exception {
        // Keeps a handle on the backend so that settle and last can wait for and inspect the
        // requests the screens send.
        StubBackend backend = AppRun.exampleBackend();
        UserSession.getInstance().setLogin(null, false);
        assertTrue(AppRun.app() instanceof XywyApp);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView agree = AppRun.dialog().findViewById(R.id.btnOk);
        assertEquals("同意", agree.getText().toString());
        AppRun.tap(agree);
        // Tapping agree must persist the consent flag before anything else runs; the default false
        // makes this assert fail if nothing was stored.
        assertTrue((Boolean) SpUtils.getPref(PreferenceKeys.privacyPolicyAgreedFlag, false));
        // Two separate permission requests follow consent, and both are granted in turn.
        assertTrue(AppRun.answerPermissions(welcome, true));
        assertTrue(AppRun.answerPermissions(welcome, true));
        // Advances one second before following, so whatever the welcome screen schedules before
        // opening the guide has run.
        AppRun.waitFor(Duration.ofSeconds(1));
        Activity guide = AppRun.follow();
        assertEquals(GuideActivity.class, guide.getClass());
        assertTrue(welcome.isFinishing());

        AppRun.tap(guide.findViewById(R.id.guide_skip));
        Activity main = AppRun.follow();
        assertEquals(MainActivity.class, main.getClass());
        AppRun.settle(backend);
        // Proves the home tab asked the backend for its layout, not just that it rendered cached
        // text.
        assertNotNull(backend.last("/xywyapp/homeStyle/index"));
        List<String> home = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(home.toString(), home.contains("孕期可以喝咖啡吗？"));
        AppRun.tap(main.findViewById(R.id.tab_news));
        AppRun.settle(backend);
        List<String> news = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(news.toString(), news.contains("冬季进补的三个误区"));
        AppRun.tap(main.findViewById(R.id.tab_mine));
        Activity login = AppRun.follow();
        assertEquals(LoginActivity.class, login.getClass());
        // Ticks the privacy policy box first, since the login button is tapped only after it.
        AppRun.tap(login.findViewById(R.id.iv_secret_policy));
        ((InputWidget) login.findViewById(R.id.user_inputWidget)).getEditText().setText("13800138000");
        ((InputWidget) login.findViewById(R.id.password_inputWidget)).getEditText().setText("secret12");
        AppRun.tap(login.findViewById(R.id.login_btn));
        AppRun.settle(backend);
        assertTrue(login.isFinishing());
        // a first login goes on to the profile completion, which the person ignores
        AppRun.tap(AppRun.follow().findViewById(R.id.title_right_btn));
        AppRun.tap(main.findViewById(R.id.tab_mine));
        AppRun.settle(backend);
        List<String> mine = AppRun.texts(main.getWindow().getDecorView());
        // Checks the profile numbers fetched after login, using the stub's nickname and the value
        // 128.
        assertTrue(mine.toString(), mine.contains("晨跑的小林") && mine.contains("128"));
        // Relies on view order: the count text sits directly before the "我的关注" label. The element
        // just before it must therefore be "2".
        assertEquals(mine.toString(), "2", mine.get(mine.indexOf("我的关注") - 1));
    }

    @Test
    public void decliningTwiceEndsTheProcessWithNoScreenAfter() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppRun.tap(AppRun.dialog().findViewById(R.id.btnCancel));
        // The default passed is true, so a false reading means that declining actually wrote
        // false.
        assertFalse((Boolean) SpUtils.getPref(PreferenceKeys.privacyPolicyAgreedFlag, true));
        // Declining the first dialog opens a second one, and cancelling it is what ends the
        // process.
        AppRun.tap(AppRun.dialog().findViewById(R.id.call_number_cancel));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Checks at the application level, so no screen of any kind was started after the decline.
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }

    @Test
    public void aTapOnTheStartUpAdCountsAsAClickAndItsSkipButtonAsASkip() throws Exception {
        // a backend with no answers leaves the ad saved at an earlier start in place
        StubBackend none = new StubBackend(Files.createTempDirectory("welcome").toFile());
        // Routes the app's traffic through this empty stub, so the ad refresh gets no answer and
        // the preferences below stay as the ad in force.
        none.start();
        none.useAsProxy();
        SpUtils.putPref(PreferenceKeys.privacyPolicyAgreedFlag, true);
        SpUtils.putPref("ad_img_url", "http://img.example/ad.png");
        SpUtils.putPref("ad_start_time", "1");
        // The saved ad has a time window from "1" to "99999999999", which the test expects to
        // include now.
        SpUtils.putPref("ad_end_time", "99999999999");
        // Puts a one-byte entry in the image loader's disk cache under the ad URL, so the ad is
        // treated as already downloaded.
        ImageLoader.getInstance().getDiskCache().save("http://img.example/ad.png", new ByteArrayInputStream(new byte[1]), null);
        // Turns on MobileAgent logging so that each event is written under the "MobileAgent" tag
        // and can be read back from ShadowLog.
        MobileAgent.setLogEnabled(true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppRun.waitFor(Duration.ofSeconds(1));
        AppRun.tap(welcome.findViewById(R.id.welcome_top_ad));
        AppRun.tap(welcome.findViewById(R.id.welcome_bottom_ad));
        // Submits an empty task to the agent's pool and waits for it before logging is turned off
        // again and the log is read.
        MobileAgent.mCachedThreadPool.submit(() -> { }).get();
        MobileAgent.setLogEnabled(false);
        none.stop();
        // Puts the example backend back as the proxy so the other tests are not left on the empty
        // stub.
        AppRun.exampleBackend();
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobileAgent")) {
            // Keeps only "onEvent2" lines and takes the text between the first and second '='. The
            // three events appear in the order shown, click, skip, each followed by a space.
            if (item.msg.contains("onEvent2")) events.append(item.msg.split("=")[1]).append(' ');
        }
        assertEquals("b_kpad b_kpad_click b_kpad_skip ", events.toString());
    }

    @Test
    @Config(instrumentedPackages = "com.caldenex.askxywy.util")
    public void aStartOnTheFirstOfAMonthAfterOneTheDayBeforeCountsOneMoreDayInARow() {
        // DateUtils reads Robolectric's clock here: now is 1 March, the last start was on 28 February
        ZoneId beijing = ZoneId.of("GMT+8");
        SystemClock.setCurrentTimeMillis(ZonedDateTime.of(2026, 3, 1, 9, 0, 0, 0, beijing).toInstant().toEpochMilli());
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(AppRun.app());
        // The last start is stored as epoch milliseconds in a string, 12 hours before now. In
        // GMT+8 that is the evening of the previous calendar day, which crosses a month boundary.
        prefs.putString("KEY_LAUNCH_THIS_TIME",
                String.valueOf(ZonedDateTime.of(2026, 2, 28, 21, 0, 0, 0, beijing).toInstant().toEpochMilli()));
        prefs.putString("KEY_CONTINUE_LAUNCH_TIMES", "3");
        SpUtils.putPref(PreferenceKeys.privacyPolicyAgreedFlag, true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // One day after the last start continues the streak, so the stored count goes from "3" to
        // "4" rather than resetting.
        assertEquals("4", prefs.getString("KEY_CONTINUE_LAUNCH_TIMES"));
    }

    @Test
    public void anAdvertisementThatMayBeSkippedGoesOnToTheGuideAtTheSkipWord() throws Exception {
        // Builds the ad directly with an image name and two trailing values, and passes it to the
        // screen as the "advertisement" extra without any backend involved.
        AdvertisementEntity ad = new AdvertisementEntity("ad.png", "", "", "", "1", "5");
        Activity shown = Robolectric.buildActivity(AdvertisementActivity.class,
                new Intent(AppRun.app(), AdvertisementActivity.class).putExtra("advertisement", ad)).setup().get();
        TextView skip = shown.findViewById(R.id.advertisement_skip);
        assertEquals("跳过", skip.getText().toString());
        AppRun.tap(skip);
        // The skip word must both finish the ad screen and open the guide; the test checks the two
        // separately.
        assertTrue(shown.isFinishing());
        assertEquals(GuideActivity.class, AppRun.follow().getClass());
    }
}
